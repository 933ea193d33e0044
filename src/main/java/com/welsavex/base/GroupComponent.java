/*
 * Keeps its seven constructor arguments in one Object array in parameter order, so parts[0] is
 * first and parts[6] the SharedDependency.
 */
package com.welsavex.base;

/**
 * A component built from seven dependencies.
 */
public final class GroupComponent {

    public final Object[] parts;

    public GroupComponent(InputDependency first, InputDependency second, InputDependency third,
            InputDependency fourth, OptionDependency fifth, OptionDependency sixth, SharedDependency seventh) {
        this.parts = new Object[]{first, second, third, fourth, fifth, sixth, seventh};
    }
}
