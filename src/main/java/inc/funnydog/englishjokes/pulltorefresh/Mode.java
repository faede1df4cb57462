package inc.funnydog.englishjokes.pulltorefresh;

/**
 * Where a list may be pulled.
 */
public enum Mode {
  /** At its start and at its end. */
  BOTH
}
