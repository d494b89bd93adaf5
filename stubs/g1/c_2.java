// Stand-in for the minified runtime exception (Kotlin's NoWhenBranchMatchedException, and the maps' remote-call wrapper).
package g1;

import kotlin.NoWhenBranchMatchedException;

public class c_2 extends NoWhenBranchMatchedException {
    public c_2() {
    }

    public c_2(Throwable cause) {
        super(cause);
    }
}
