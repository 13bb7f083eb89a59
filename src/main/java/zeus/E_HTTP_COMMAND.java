/*
 * Thrift enum of request command codes, each constant paired with its wire integer. The codes
 * group by hundreds: 1xx for loading items, 2xx for discovery pages and activities, 3xx for photo
 * wall queries. getValue gives the integer to send, and findByValue turns a received integer back
 * into a constant.
 */
package zeus;


public enum E_HTTP_COMMAND implements org.apache.thrift.TEnum {
  ECMD_CONFIG_CENTER_GET_LOADING_AD(101),
  ECMD_CONFIG_CENTER_GET_LOADING_PIC(102),
  ECMD_DISCOVERY_HOME_PAGE(201),
  ECMD_DISCOVERY_ACTIVITY_LIST(202),
  ECMD_DISCOVERY_ACTIVITY_DETAILS(203),
  ECMD_DISCOVERY_ACTIVITY_JOIN(204),
  ECMD_PHOTO_WALL_QUERY(301);

  private final int value;

  private E_HTTP_COMMAND(int value) {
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
  public static E_HTTP_COMMAND findByValue(int value) { 
    // Unknown codes, such as 103 or 0, fall to default and return null, so a caller reading a
    // command from the wire must null-check before dispatching on it.
    switch (value) {
      case 101:
        return ECMD_CONFIG_CENTER_GET_LOADING_AD;
      case 102:
        return ECMD_CONFIG_CENTER_GET_LOADING_PIC;
      case 201:
        return ECMD_DISCOVERY_HOME_PAGE;
      case 202:
        return ECMD_DISCOVERY_ACTIVITY_LIST;
      case 203:
        return ECMD_DISCOVERY_ACTIVITY_DETAILS;
      case 204:
        return ECMD_DISCOVERY_ACTIVITY_JOIN;
      case 301:
        return ECMD_PHOTO_WALL_QUERY;
      default:
        return null;
    }
  }
}
