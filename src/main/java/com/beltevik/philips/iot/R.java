package com.beltevik.philips.iot;

/** Application-level global resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099682;

    public static int purple_200 = 2131100521;

    public static int purple_500 = 2131100522;

    public static int purple_700 = 2131100523;

    public static int teal_200 = 2131100541;

    public static int teal_700 = 2131100542;

    public static int white = 2131100545;
  }

  public static final class string {
    private string() {}

    public static int gcm_defaultSenderId = 2131886471;

    public static int google_api_key = 2131886481;

    public static int google_app_id = 2131886482;

    public static int google_crash_reporting_api_key = 2131886483;

    public static int google_storage_bucket = 2131886484;

    public static int project_id = 2131886936;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;
  }
}
