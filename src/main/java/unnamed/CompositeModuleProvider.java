package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a composite {@link pz} from the {@link fs2} providers of a module's dependencies.
 */
public final class CompositeModuleProvider extends lx1 implements a91 {

    public final Object l() {
        ad2 dependencies = this.module.G;

        if (dependencies == null) {
            // Module content may only be queried after the dependencies are set.
            throw new AssertionError(
                "Dependencies of module " + this.module.Q0() + " were not set before querying module content"
            );
        }
        List<fd2> dependsOn = dependencies.a();
        this.module.L0();
        dependsOn.contains(module);

        // reads every dependency's provider; the values are not used here
        for (fd2 dependency : dependsOn) {
            fs2 provider = dependency.H;
        }

        ArrayList providers = new ArrayList<>(fx.R(dependsOn, 10));
        // Providers keep the order of dependsOn. Each one passes hm1.c before it is added.
        for (fd2 dependency : dependsOn) {
            fs2 provider = dependency.H;
            hm1.c(provider);
            providers.add(provider);
        }

        // The composite is labelled with the module's name.
        pz composite = new pz(
                providers,
                "CompositeProvider@ModuleDescriptor for " + this.module.getName());

        return composite;
    }

    public CompositeModuleProvider(fd2 module) {
        super(0);
        this.module = module;
    }

    public final fd2 module;
}
