// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour: a plain replacement, not the real class.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
    }

    /** Keeps no values: nothing in the stand-in reads them. */
    public static class Properties {

        private Properties() {
        }

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }
    }
}
