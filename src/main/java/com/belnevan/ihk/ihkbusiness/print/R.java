package com.belnevan.ihk.ihkbusiness.print;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int bluetooth_mac_id = 2131361948;

    public static final int bluetooth_name = 2131361949;

    public static final int bluetooth_recycler_view = 2131361950;

    public static final int cancel_iv = 2131361987;

    public static final int refresh = 2131362843;

    public static final int select_bluetooth_title = 2131362930;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_bluetooth_list = 2131558542;

    public static final int item_bluetooth_list = 2131558606;

    private layout() {
    }
  }
}
