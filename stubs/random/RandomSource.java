// Stand-in for the Kotlin standard library's Random.
package random;

import java.util.Random;

public class RandomSource extends Random {
}
