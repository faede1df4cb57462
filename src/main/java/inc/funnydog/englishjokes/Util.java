/*
 * Declares no members; being final, it cannot be subclassed.
 */
package inc.funnydog.englishjokes;

public final class Util {
}
