/*
 * Builds the radio Koin module once, at class initialization, by running the definition lambda on
 * a new module.
 */
package unnamed;

import org.koin.core.module.Module;

public final class RadioModule {
    public static final Module radioModule;

    static {
        RadioModuleDefinition definition = RadioModuleDefinition.INSTANCE;
        Module moduleDefinition = new Module(false);
        definition.invoke(moduleDefinition);
        radioModule = moduleDefinition;
    }
}
