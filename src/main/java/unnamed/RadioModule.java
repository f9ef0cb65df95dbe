package unnamed;

public final class RadioModule {
    public static final ModuleDefinition radioModule;

    static {
        RadioModuleDefinition definition = RadioModuleDefinition.INSTANCE;
        ModuleDefinition moduleDefinition = new ModuleDefinition(false, false);
        // The definition registers all its beans into this module before it is published through
        // the static field.
        definition.invoke(moduleDefinition);
        radioModule = moduleDefinition;
    }
}
