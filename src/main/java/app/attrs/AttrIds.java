/*
 * Holds one static table of styleable attribute resource IDs, kept as an int array for lookup by
 * index.
 */
package app.attrs;

public abstract class AttrIds {
  public static final int[] __aapt_styleable_ids = {
          2130903121,
          2130903122,
          2130903380,
          2130903562,
          2130903563,
          2130903564,
          2130903565,
          2130903623,
          2130903624,
          2130903625,
          2130903626,
          2130903818,
          2130904046,
          2130904047,
          2130904271,
  };
}
