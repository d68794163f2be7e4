// Replacement for vlib's Function2a, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Function2a<A, B, R> {

    R execute(A a, B b);
}
