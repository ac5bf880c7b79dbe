package com.zalnezo.hiddencamera;

public final class R {

  private R() {}

  public static final class color {
    public static final int black = 2131034145;
    public static final int camDetect = 2131034158;
    public static final int dark_bg = 2131034163;
    public static final int green = 2131034210;
    public static final int infra = 2131034213;
    public static final int infraCam = 2131034214;
    public static final int new1 = 2131034701;
    public static final int purple_200 = 2131034712;
    public static final int purple_500 = 2131034713;
    public static final int purple_700 = 2131034714;
    public static final int red = 2131034715;
    public static final int spy = 2131034723;
    public static final int teal_200 = 2131034730;
    public static final int teal_700 = 2131034731;
    public static final int text_color_dark = 2131034732;
    public static final int tips = 2131034733;
    public static final int toolbar = 2131034734;
    public static final int white = 2131034737;

    private color() {}
  }

  public static final class drawable {
    public static final int activate_button = 2131165298;
    public static final int bath = 2131165301;
    public static final int bed = 2131165302;
    public static final int buttonstyle = 2131165311;
    public static final int camera_card = 2131165312;
    public static final int deactivate_button = 2131165313;
    public static final int ic_arrow_back = 2131165319;
    public static final int ic_filter_center_focus = 2131165321;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131165322;
    public static final int ic_launcher_background = 2131165324;
    public static final int ic_launcher_foreground = 2131165325;
    public static final int ic_more = 2131165329;
    public static final int ic_public = 2131165334;
    public static final int infrared = 2131165335;
    public static final int logo_round = 2131165336;
    public static final int mystyle = 2131165392;
    public static final int precautions = 2131165406;
    public static final int room = 2131165407;
    public static final int spy = 2131165408;
    public static final int white_round_border = 2131165412;

    private drawable() {}
  }

  public static final class id {
    public static final int adView = 2131230818;
    public static final int awesomeSpeedometer = 2131230836;
    public static final int back = 2131230837;
    public static final int bed = 2131230840;
    public static final int bedroom = 2131230841;
    public static final int camera = 2131230859;
    public static final int chang = 2131230870;
    public static final int changing = 2131230871;
    public static final int constraintLayout = 2131230885;
    public static final int contact_us = 2131230886;
    public static final int content = 2131230888;
    public static final int d = 2131230900;
    public static final int focus = 2131230958;
    public static final int footer = 2131230959;
    public static final int frame = 2131230962;
    public static final int head = 2131230978;
    public static final int head1 = 2131230979;
    public static final int im = 2131230991;
    public static final int im1 = 2131230992;
    public static final int im3 = 2131230993;
    public static final int im4 = 2131230994;
    public static final int im5 = 2131230995;
    public static final int imgicon = 2131230997;
    public static final int infrared = 2131231002;
    public static final int location = 2131231019;
    public static final int mToolbar = 2131231020;
    public static final int more = 2131231053;
    public static final int msg = 2131231055;
    public static final int outside = 2131231102;
    public static final int precaution = 2131231119;
    public static final int pub = 2131231123;
    public static final int rate = 2131231125;
    public static final int rel1 = 2131231128;
    public static final int rel2 = 2131231129;
    public static final int rel3 = 2131231130;
    public static final int rel4 = 2131231131;
    public static final int rel5 = 2131231132;
    public static final int scroll = 2131231145;
    public static final int spy = 2131231185;
    public static final int spybutton = 2131231186;
    public static final int tellfriend = 2131231218;
    public static final int text = 2131231219;
    public static final int textView = 2131231226;
    public static final int textView2 = 2131231227;
    public static final int textView3 = 2131231228;
    public static final int textView4 = 2131231229;
    public static final int textView41 = 2131231230;
    public static final int textView42 = 2131231231;
    public static final int textView43 = 2131231232;
    public static final int toolbar = 2131231247;
    public static final int value = 2131231264;
    public static final int view = 2131231266;
    public static final int wash = 2131231275;
    public static final int washroom = 2131231276;

    private id() {}
  }

  public static final class layout {
    public static final int activity_infrared_camera = 2131427356;
    public static final int activity_infrared_camera2 = 2131427357;
    public static final int activity_main = 2131427358;
    public static final int activity_splash = 2131427359;
    public static final int activity_spy_camera = 2131427360;
    public static final int activity_spy_detector = 2131427361;
    public static final int activity_tips = 2131427362;
    public static final int activity_tips_details = 2131427363;
    public static final int bathroom = 2131427364;
    public static final int bedroom = 2131427365;
    public static final int dialogue_layout = 2131427384;
    public static final int outside = 2131427440;

    private layout() {}
  }

  public static final class menu {
    public static final int mymenu = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;
    public static final int ic_launcher_round = 2131623937;

    private mipmap() {}
  }

  public static final class raw {
    public static final int alarm = 2131755008;

    private raw() {}
  }

  public static final class string {
    public static final int APP_ID = 2131820544;
    public static final int BANNER_ID = 2131820545;
    public static final int INTER_ID = 2131820546;
    public static final int Notinterested = 2131820547;
    public static final int Tips = 2131820548;
    public static final int activate = 2131820576;
    public static final int app_name = 2131820578;
    public static final int badroom = 2131820580;
    public static final int badroomhead = 2131820581;
    public static final int bathroom = 2131820582;
    public static final int bathroomhead = 2131820583;
    public static final int camera = 2131820590;
    public static final int changingroomhead = 2131820591;
    public static final int chaningroom = 2131820592;
    public static final int computer = 2131820598;
    public static final int deactivate = 2131820599;
    public static final int detect = 2131820600;
    public static final int hidden = 2131820606;
    public static final int infra = 2131820609;
    public static final int infradetail = 2131820610;
    public static final int location = 2131820612;
    public static final int message = 2131820644;
    public static final int more = 2131820645;
    public static final int myname = 2131820702;
    public static final int nocamera = 2131820703;
    public static final int nopotential = 2131820704;
    public static final int ok = 2131820712;
    public static final int potentiatcamera = 2131820718;
    public static final int publc = 2131820719;
    public static final int publichead = 2131820720;
    public static final int rate = 2131820721;
    public static final int rate_app_message = 2131820722;
    public static final int rate_app_title = 2131820723;
    public static final int rate_btn_neg = 2131820724;
    public static final int rate_btn_nut = 2131820725;
    public static final int rate_btn_pos = 2131820726;
    public static final int rate_us = 2131820727;
    public static final int share = 2131820736;
    public static final int spy = 2131820737;
    public static final int tellfriend = 2131820739;
    public static final int where = 2131820740;

    private string() {}
  }

  public static final class style {
    public static final int Theme_HiddenCameraDetector = 2131886593;
    public static final int imageStyle = 2131887133;
    public static final int splash_style = 2131887134;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
