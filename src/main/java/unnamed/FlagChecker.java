/*
 * Stateless verifier shared through INSTANCE: a value counts as set when FlagValues.lookup returns
 * anything other than zero.
 */
package unnamed;

public final class FlagChecker implements ValueVerifier {
    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override
    public final boolean isSet(int value) {
        boolean set;
        if(FlagValues.lookup(value) != 0) {
            set = true;
        } else {
            set = false;
        }

        return set;
    }

}
