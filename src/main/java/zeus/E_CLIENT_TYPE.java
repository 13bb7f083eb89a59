/*
 * Thrift enum of client platforms; getValue gives the integer sent on the wire, and findByValue
 * maps an incoming integer back to its constant, or null if unknown.
 */
package zeus;


public enum E_CLIENT_TYPE implements org.apache.thrift.TEnum {
  ANDROID(1);

  private final int value;

  private E_CLIENT_TYPE(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static E_CLIENT_TYPE findByValue(int value) { 
    // Only 1 is known, so any other code, such as 0 or 2, returns null and callers must check
    // before use.
    switch (value) {
      case 1:
        return ANDROID;
      default:
        return null;
    }
  }
}
