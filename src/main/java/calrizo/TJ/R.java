package calrizo.TJ;

public final class R {
  private R() {}

  public static final class anim {
    public static int rotate=0x7f010030;

    private anim() {}
  }

  public static final class color {
    public static int colorAccent =0x7f05002f;

    public static int colorPrimary =0x7f050030;

    public static int colorPrimaryDark =0x7f050031;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin =0x7f060051;

    public static int activity_vertical_margin =0x7f060052;

    private dimen() {}
  }

  public static final class drawable {
    public static int a =0x7f070028;

    public static int animation_load =0x7f070078;

    public static int ask =0x7f070079;

    public static int background2 =0x7f07007c;

    public static int background3 =0x7f07007d;

    public static int background_animation111 =0x7f07007e;

    public static int chatgpt =0x7f070087;

    public static int close =0x7f070088;

    public static int constjpg =0x7f07009c;

    public static int copy =0x7f07009d;

    public static int customs =0x7f07009e;

    public static int earth =0x7f0700a4;

    public static int edittextstyle =0x7f0700a5;

    public static int famaly =0x7f0700a6;

    public static int fazoi =0x7f0700a7;

    public static int gerb =0x7f0700a8;

    public static int grajd1 =0x7f0700ab;

    public static int healthy =0x7f0700ac;

    public static int help =0x7f0700ad;

    public static int huqmam =0x7f0700ae;

    public static int ic_dashboard_black_24dp =0x7f0700b8;

    public static int ic_home_black_24dp =0x7f0700b9;

    public static int ic_notifications_black_24dp =0x7f0700c2;

    public static int ijroi =0x7f0700c4;

    public static int iktisodi =0x7f0700c5;

    public static int jilish =0x7f0700c7;

    public static int jin =0x7f0700c8;

    public static int jinoyat =0x7f0700c9;

    public static int langen =0x7f0700ca;

    public static int langru =0x7f0700cb;

    public static int langtj =0x7f0700cc;

    public static int menu_icon =0x7f0700e2;

    public static int muhuq =0x7f070108;

    public static int murgr =0x7f070109;

    public static int murhuq =0x7f07010a;

    public static int murjin =0x7f07010b;

    public static int naqliet =0x7f07010c;

    public static int next =0x7f07010e;

    public static int ob1 =0x7f07011c;

    public static int offline =0x7f07011d;

    public static int online1 =0x7f07011e;

    public static int pdf =0x7f07011f;

    public static int pdf1 =0x7f070120;

    public static int plusminus =0x7f070121;

    public static int previous =0x7f070122;

    public static int pribl =0x7f070123;

    public static int qonunpro =0x7f070124;

    public static int radar =0x7f070125;

    public static int rasmmam =0x7f070126;

    public static int replyes =0x7f070127;

    public static int rovno =0x7f070128;

    public static int savjav =0x7f070129;

    public static int search111 =0x7f07012a;

    public static int selectedme =0x7f07012b;

    public static int share =0x7f07012c;

    public static int tax =0x7f07012d;

    public static int town =0x7f070131;

    public static int txteditstyle =0x7f070132;

    public static int unlimit =0x7f070133;

    public static int uslaws =0x7f070134;

    public static int voice =0x7f070135;

    public static int w =0x7f070136;

    public static int w1 =0x7f070137;

    public static int wood =0x7f070138;

    public static int work =0x7f070139;

    private drawable() {}
  }

  public static final class id {
    public static int about =0x7f08000e;

    public static int activity_main =0x7f080047;

    public static int adView =0x7f080048;

    public static int app_bar_switch =0x7f080056;

    public static int apply =0x7f080057;

    public static int approxymean =0x7f080058;

    public static int babilon =0x7f080060;

    public static int btn_insert =0x7f08006c;

    public static int btn_register =0x7f08006d;

    public static int btn_register1 =0x7f08006e;

    public static int button_insert =0x7f080070;

    public static int buttonnext =0x7f080071;

    public static int buttonselect =0x7f080072;

    public static int chatgpt =0x7f08007f;

    public static int checkBoxSearch1 =0x7f080080;

    public static int checkBoxSearch2 =0x7f080081;

    public static int checkBoxSearch3 =0x7f080082;

    public static int checkBoxSearch4 =0x7f080083;

    public static int checkBoxSearch5 =0x7f080084;

    public static int checkBoxSearch6 =0x7f080085;

    public static int codecs =0x7f08008f;

    public static int copyitems =0x7f08009a;

    public static int copyrows =0x7f08009b;

    public static int dastgiri =0x7f0800a4;

    public static int def1 =0x7f0800a9;

    public static int def_txt =0x7f0800aa;

    public static int def_txt111 =0x7f0800ab;

    public static int downloadoriginal =0x7f0800bc;

    public static int downloadpdf =0x7f0800bd;

    public static int editLastName =0x7f0800cc;

    public static int editName =0x7f0800cd;

    public static int editText333 =0x7f0800ce;

    public static int edit_email =0x7f0800cf;

    public static int edit_id =0x7f0800d0;

    public static int edit_mobile =0x7f0800d1;

    public static int edit_password =0x7f0800d2;

    public static int edittext1 =0x7f0800d5;

    public static int en =0x7f0800d8;

    public static int endtime =0x7f0800db;

    public static int eng =0x7f0800dc;

    public static int etComments =0x7f0800e0;

    public static int filter_qusetions =0x7f0800e9;

    public static int filtertext =0x7f0800ea;

    public static int filtertext1 =0x7f0800eb;

    public static int filtertext2 =0x7f0800ec;

    public static int foida =0x7f0800f5;

    public static int functions =0x7f0800fa;

    public static int future =0x7f0800fb;

    public static int help =0x7f080105;

    public static int howtouse =0x7f08010c;

    public static int hyperlink =0x7f08010d;

    public static int hyperlink1 =0x7f08010e;

    public static int id =0x7f080112;

    public static int imageView =0x7f080117;

    public static int image_design =0x7f080118;

    public static int inputSearch =0x7f08011d;

    public static int item2 =0x7f080121;

    public static int item4 =0x7f080122;

    public static int itemmain1 =0x7f080124;

    public static int javobho =0x7f080125;

    public static int label =0x7f080128;

    public static int langicon =0x7f08012a;

    public static int lay1 =0x7f08012b;

    public static int lay15 =0x7f08012c;

    public static int lay2 =0x7f08012d;

    public static int lay3 =0x7f08012e;

    public static int listHosting =0x7f080137;

    public static int listView =0x7f080139;

    public static int listView1 =0x7f08013a;

    public static int list_view =0x7f08013c;

    public static int logined =0x7f08013e;

    public static int megafon =0x7f08015a;

    public static int mobile_navigation =0x7f08015e;

    public static int money =0x7f08015f;

    public static int mushovir =0x7f08017f;

    public static int mylocate =0x7f080180;

    public static int name =0x7f080181;

    public static int navigation_dashboard =0x7f08018a;

    public static int navigation_home =0x7f08018c;

    public static int navigation_notifications =0x7f08018d;

    public static int next =0x7f080191;

    public static int payquestion =0x7f0801b7;

    public static int plusminus =0x7f0801bb;

    public static int previous =0x7f0801bf;

    public static int product_name =0x7f0801c0;

    public static int progressBar =0x7f0801c1;

    public static int question =0x7f0801c4;

    public static int recyclerview_grid =0x7f0801c8;

    public static int reset =0x7f0801ca;

    public static int rightLayout =0x7f0801cd;

    public static int ru =0x7f0801d4;

    public static int savjav =0x7f0801d7;

    public static int scroll =0x7f0801db;

    public static int scrollableText =0x7f0801e0;

    public static int searchIcon =0x7f0801e1;

    public static int searchbyexact =0x7f0801ec;

    public static int searchbytext =0x7f0801ed;

    public static int searchbywords =0x7f0801ee;

    public static int searcheview =0x7f0801ef;

    public static int searchmain =0x7f0801f0;

    public static int searchtext =0x7f0801f1;

    public static int selectedme =0x7f0801f4;

    public static int sendlocate =0x7f0801f6;

    public static int settdefaults =0x7f0801f7;

    public static int settings =0x7f0801f8;

    public static int speaktxt =0x7f08020b;

    public static int spinner =0x7f08020d;

    public static int starttime =0x7f08021c;

    public static int subjsearch =0x7f080221;

    public static int t1 =0x7f080225;

    public static int t2 =0x7f080226;

    public static int t3 =0x7f080227;

    public static int t4 =0x7f080228;

    public static int t5 =0x7f080229;

    public static int t6 =0x7f08022a;

    public static int t7 =0x7f08022b;

    public static int t8 =0x7f08022c;

    public static int t9 =0x7f08022d;

    public static int tcell =0x7f08023c;

    public static int textApk =0x7f08023f;

    public static int textApk1 =0x7f080240;

    public static int textApk2 =0x7f080241;

    public static int textView3 =0x7f080247;

    public static int textViewWrapper =0x7f080248;

    public static int text_dashboard =0x7f080249;

    public static int text_design =0x7f08024a;

    public static int text_home =0x7f08024b;

    public static int text_notifications =0x7f08024f;

    public static int textviewCalrizo =0x7f080256;

    public static int tj =0x7f08025b;

    public static int ttt1 =0x7f08026b;

    public static int txt1 =0x7f08026c;

    public static int txt2 =0x7f08026d;

    public static int txt3 =0x7f08026e;

    public static int txt5 =0x7f08026f;

    public static int txtSpeak =0x7f080270;

    public static int txt_question =0x7f080271;

    public static int typeofsearch =0x7f080272;

    public static int version =0x7f080278;

    public static int view_data =0x7f08027a;

    public static int view_data1 =0x7f08027b;

    public static int web =0x7f080284;

    public static int webview =0x7f080285;

    public static int yandex =0x7f080290;

    public static int zetmobile =0x7f080291;

    private id() {}
  }

  public static final class layout {
    public static int activity_555 =0x7f0b001c;

    public static int activity_chatgpt =0x7f0b001d;

    public static int activity_dastgiri =0x7f0b001e;

    public static int activity_list_hosting =0x7f0b001f;

    public static int activity_list_hosting_reply =0x7f0b0020;

    public static int activity_main =0x7f0b0021;

    public static int activity_main1 =0x7f0b0022;

    public static int activity_out_advert =0x7f0b0023;

    public static int activity_registration =0x7f0b0024;

    public static int activity_search_sqlite =0x7f0b0025;

    public static int activity_search_sqlite1111 =0x7f0b0026;

    public static int activity_settings =0x7f0b0027;

    public static int activity_signed =0x7f0b0028;

    public static int content_main =0x7f0b002a;

    public static int content_main_about =0x7f0b002b;

    public static int content_sendquestionwithpay =0x7f0b002c;

    public static int content_sendquestionwithpay_1 =0x7f0b002d;

    public static int copy_dialog =0x7f0b002e;

    public static int custom_layout =0x7f0b0030;

    public static int custom_list =0x7f0b0031;

    public static int dialog2 =0x7f0b0041;

    public static int dialog3 =0x7f0b0042;

    public static int fragment_dashboard =0x7f0b0043;

    public static int fragment_home =0x7f0b0044;

    public static int fragment_notifications =0x7f0b0045;

    public static int help =0x7f0b0046;

    public static int list_activity1 =0x7f0b0049;

    public static int list_item1 =0x7f0b004a;

    public static int list_layout =0x7f0b004b;

    public static int list_layout_hosting =0x7f0b004c;

    public static int listview_content1 =0x7f0b004d;

    public static int local_dialog_webview =0x7f0b004e;

    public static int switch_item =0x7f0b008c;

    public static int view_sqlite_data =0x7f0b008d;

    public static int view_sqlite_data_internet =0x7f0b008e;

    private layout() {}
  }

  public static final class menu {
    public static int basemenu=0x7f0d0000;

    public static int bottom_nav_menu=0x7f0d0001;

    public static int fifth=0x7f0d0002;

    public static int forthmenu=0x7f0d0003;

    public static int secondmenu=0x7f0d0004;

    public static int thirdmenu=0x7f0d0005;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher =0x7f0e0000;

    public static int ic_launcher_round =0x7f0e0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation =0x7f0f0000;

    private navigation() {}
  }

  public static final class string {
    public static int app_name =0x7f12001c;

    public static int multilines =0x7f1200ae;

    public static int title_activity_bottom_navigation=0x7f1200bd;

    public static int title_dashboard =0x7f1200be;

    public static int title_home =0x7f1200bf;

    public static int title_notifications=0x7f1200c0;

    private string() {}
  }

  public static final class style {
    public static int AppTheme =0x7f13000b;

    private style() {}
  }
}
