// Stand-in for the host's launcher: does what Minecraft and Forge would do to load the mod and run one void miner.
package standin;

import com.ixnotec.envirocoremc.m_multiblock.m_io.MIOBlocks;
import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.Drop;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlock;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.envirotechforge.EnviroTechForge;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.multiblock.ComponentLayoutList;
import com.ixnotec.vlibmc.multiblock.Structure;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.math.XYZOrientation;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Usage: VoidMinerStart [tier 1-8] [program id] [datapack folder] — builds the miner of that tier
 * at 0,0,0 facing down, runs it for 400 ticks and prints what happened.
 */
public class VoidMinerStart {

    /** Potential an energy IO pushes into the CCU each tick. */
    public static final long FEED_PER_TICK = 20_000L;

    private static EnviroTechForge mod;

    /** Constructs the mod once, as Forge constructs the @Mod class. */
    public static synchronized EnviroTechForge boot() {
        if (mod == null) mod = new EnviroTechForge();
        return mod;
    }

    /** Loads the mod's own data, then the datapack folder (a folder holding data/), when given. */
    public static void loadData(Path datapack) {
        List<Path> packs = new ArrayList<>();
        try {
            packs.add(Path.of(EnviroTechForge.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        if (datapack != null) packs.add(datapack);
        ReloadableResourceManager.SERVER.reload(packs);
    }

    public static List<BlockRegObject<VoidMinerBlock>> ccuBlocks() {
        return List.of(MVoidMiner.LITHERITE_BLOCK, MVoidMiner.ERODIUM_BLOCK, MVoidMiner.KYRONITE_BLOCK, MVoidMiner.PLADIUM_BLOCK,
                MVoidMiner.IONITE_BLOCK, MVoidMiner.AETHIUM_BLOCK, MVoidMiner.NANORITE_BLOCK, MVoidMiner.XEROTHIUM_BLOCK);
    }

    /**
     * Places the CCU of the tier facing the orientation's FORWARD and its structure, turned by that
     * orientation, from the creative blocks, an item IO block where a layout names none.
     */
    public static VoidMinerBlockEntity buildMiner(Level level, BlockPos pos, int tier, XYZOrientation orientation) {
        Direction facing = orientation.getDirectionFrom(RelativeDirection.FORWARD);
        level.m_46597_(pos, ccuBlocks().get(tier - 1).get().m_49966_().m_61124_(VoidMinerBlock.FACING, facing));
        Structure structure = MVoidMiner.VOID_MINER_STRUCTURE_LIST.getStructures().get(tier - 1);
        for (ComponentLayoutList layout : structure.getLayoutLists()) {
            ItemStack creative = layout.getCreativeBlock();
            BlockState state = creative == null ? MIOBlocks.ITEM_I_BLOCK.get().m_49966_()
                    : ((BlockItem) creative.m_41720_()).m_40614_().m_49966_();
            for (BlockPos part : layout.getAllRotated(pos, orientation)) {
                level.m_46597_(part, state);
            }
        }
        return (VoidMinerBlockEntity) level.m_7702_(pos);
    }

    /** A memory holding a program id, as a programmer writes it. */
    public static ItemStack memory(String programID) {
        ItemStack memory = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:paper")));
        memory.m_41784_().m_128359_("program", programID);
        return memory;
    }

    /** One tick as the host runs it, with an energy IO feeding the CCU and an item IO emptying it. */
    public static void tick(Level level, VoidMinerBlockEntity ccu, Map<String, Integer> mined) {
        ccu.inputPotential(Direction.UP, FEED_PER_TICK, false);
        level.tick();
        for (int slot : ccu.getOutputSlots()) {
            ItemStack out = ccu.extractItem(slot, 64, false);
            if (!out.m_41619_()) mined.merge(out.m_41720_().toString(), out.m_41613_(), Integer::sum);
        }
    }

    public static void main(String[] args) {
        int tier = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        String program = args.length > 1 ? args[1] : "envirotech:multi";
        Path datapack = args.length > 2 ? Path.of(args[2]) : null;

        boot();
        loadData(datapack);
        Level level = new Level(false);
        VoidMinerBlockEntity ccu = buildMiner(level, BlockPos.f_121853_, tier, XYZOrientation.getAllWith(Direction.DOWN, RelativeDirection.FORWARD).get(0));
        ccu.getProgramInventory().m_6836_(0, memory(program));

        Map<String, Integer> mined = new TreeMap<>();
        for (int i = 0; i < 400; i++) tick(level, ccu, mined);

        System.out.println("formed: " + ccu.isFormed() + (ccu.isFormed() ? ", tier " + ccu.getStructureTier() : ""));
        System.out.println("program: " + program + (ccu.hasProgram() ? "" : " (unknown)") + ", can process: " + ccu.canProcess());
        DropList drops = ccu.isFormed() && ccu.hasProgram() ? ccu.getDropList() : null;
        if (drops == null) {
            System.out.println("drop list: none");
        } else {
            System.out.println("drop list (total weight " + drops.getTotalWeight() + "):");
            for (Drop drop : drops.getAll()) {
                System.out.println("  " + drop.getItem().m_41720_() + " weight " + drop.getWeight());
            }
        }
        System.out.println("mined in 400 ticks: " + mined);
        System.out.println("potential stored: " + ccu.getPotentialStored() + " / " + ccu.getPotentialCapacity());
    }
}
