package com.lzx.daq;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bluetooth_connect_button=0x7f0800c0;

    public static int bluetooth_connection_status=0x7f0800c1;

    public static int bluetooth_connection_status_con=0x7f0800c2;

    public static int bluetooth_connection_status_drag=0x7f0800c3;

    public static int bluetooth_connection_status_left=0x7f0800c4;

    public static int bluetooth_connection_status_right=0x7f0800c5;

    public static int bluetooth_connection_status_unu=0x7f0800c6;

    public static int bluetooth_logo=0x7f0800c7;

    public static int bluetooth_popup_search=0x7f0800c8;

    private drawable() {}
  }

  public static final class id {
    public static int blContainer=0x7f0a006d;

    public static int bluetoothSearchController=0x7f0a006f;

    public static int iv_bluetooth_icon=0x7f0a018f;

    public static int iv_bluetooth_status=0x7f0a0190;

    public static int iv_loading=0x7f0a01bb;

    public static int popup_bluetooth=0x7f0a027c;

    public static int recyclerView=0x7f0a028c;

    public static int rv_bluetooth_status=0x7f0a02af;

    public static int tv_bluetooth_mac=0x7f0a035e;

    public static int tv_bluetooth_name=0x7f0a035f;

    public static int tv_bluetooth_status=0x7f0a0360;

    public static int tv_bluetooth_tag=0x7f0a0361;

    public static int tv_connect_status=0x7f0a0377;

    public static int tv_rescan=0x7f0a03c5;

    public static int tv_text=0x7f0a03d9;

    public static int tv_unpaired_devices=0x7f0a03e4;

    private id() {}
  }

  public static final class layout {
    public static int bluetooth_item_search_device=0x7f0d0037;

    public static int bluetooth_item_status=0x7f0d0038;

    public static int bluetooth_popup_search=0x7f0d0039;

    public static int bluetooth_view_search_controller=0x7f0d003a;

    public static int bluetooth_view_search_error=0x7f0d003b;

    public static int bluetooth_view_status=0x7f0d003c;

    private layout() {}
  }

  public static final class string {
    public static int app_name=0x7f11001e;

    public static int bluetooth_search_connected=0x7f11002c;

    public static int bluetooth_search_connecting=0x7f11002d;

    public static int bluetooth_search_not_connected=0x7f11002e;

    public static int bluetooth_status_connected=0x7f11002f;

    public static int bluetooth_status_connecting=0x7f110030;

    public static int bluetooth_status_not_connected=0x7f110031;

    private string() {}
  }
}
