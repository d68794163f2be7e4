// Replacement for vlib's Provider, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Provider<T> {

    T request();
}
