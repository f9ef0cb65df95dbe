package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a composite {@link CompositePackageFragmentProvider} from the {@link PackageFragmentProvider} providers of a module's dependencies.
 */
public final class CompositeModuleProvider extends Lambda implements Function0 {

    public final Object invoke() {
        ModuleDependencies dependencies = this.module.G;

        if (dependencies == null) {
            // Module content may only be queried after the dependencies are set.
            throw new AssertionError(
                "Dependencies of module " + this.module.getId() + " were not set before querying module content"
            );
        }
        List<ModuleDescriptorImpl> dependsOn = dependencies.a();
        this.module.assertValid();
        dependsOn.contains(module);

        // reads every dependency's provider; the values are not used here
        for (ModuleDescriptorImpl dependency : dependsOn) {
            PackageFragmentProvider provider = dependency.H;
        }

        ArrayList providers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dependsOn, 10));
        // Providers keep the order of dependsOn. Each one passes KotlinIntrinsics.c before it is added.
        for (ModuleDescriptorImpl dependency : dependsOn) {
            PackageFragmentProvider provider = dependency.H;
            KotlinIntrinsics.c(provider);
            providers.add(provider);
        }

        // The composite is labelled with the module's name.
        CompositePackageFragmentProvider composite = new CompositePackageFragmentProvider(
                providers,
                "CompositeProvider@ModuleDescriptor for " + this.module.getName());

        return composite;
    }

    public CompositeModuleProvider(ModuleDescriptorImpl module) {
        super(0);
        this.module = module;
    }

    public final ModuleDescriptorImpl module;
}
