package com.torronia.armadacolombiat;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int lay_inx=0x7f040002;
        public static final int lay_iny=0x7f040003;
        public static final int lay_outy=0x7f040004;
        public static final int layout_in=0x7f040005;
        public static final int layout_out=0x7f040006;
        public static final int none=0x7f040007;
        public static final int scaledown=0x7f040008;
        public static final int scaleup=0x7f040009;
    }
    public static final class array {
        public static final int listMenu=0x7f0c0000;
    }
    public static final class attr {
        public static final int preset_size=0x7f010010;
        public static final int is_cropped=0x7f010011;
        public static final int show_pictures=0x7f010000;
        public static final int extra_fields=0x7f010001;
        public static final int show_title_bar=0x7f010002;
        public static final int title_text=0x7f010003;
        public static final int done_button_text=0x7f010004;
        public static final int title_bar_background=0x7f010005;
        public static final int done_button_background=0x7f010006;
        public static final int multi_select=0x7f010007;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_search_box=0x7f01000b;
        public static final int confirm_logout=0x7f01000c;
        public static final int fetch_user_info=0x7f01000d;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int adSize=0x7f010012;
        public static final int adSizes=0x7f010013;
        public static final int adUnitId=0x7f010014;
        public static final int mapType=0x7f010015;
        public static final int cameraBearing=0x7f010016;
        public static final int cameraTargetLat=0x7f010017;
        public static final int cameraTargetLng=0x7f010018;
        public static final int cameraTilt=0x7f010019;
        public static final int cameraZoom=0x7f01001a;
        public static final int uiCompass=0x7f01001b;
        public static final int uiRotateGestures=0x7f01001c;
        public static final int uiScrollGestures=0x7f01001d;
        public static final int uiTiltGestures=0x7f01001e;
        public static final int uiZoomControls=0x7f01001f;
        public static final int uiZoomGestures=0x7f010020;
        public static final int useViewLifecycle=0x7f010021;
        public static final int zOrderOnTop=0x7f010022;
    }
    public static final class color {
        public static final int blue_light=0x7f080015;
        public static final int blury=0x7f080014;
        public static final int com_facebook_blue=0x7f080002;
        public static final int com_facebook_loginview_text_color=0x7f080006;
        public static final int com_facebook_picker_search_bar_background=0x7f080000;
        public static final int com_facebook_picker_search_bar_text=0x7f080001;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080004;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080003;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080005;
        public static final int common_action_bar_splitter=0x7f080010;
        public static final int common_signin_btn_dark_text_default=0x7f080007;
        public static final int common_signin_btn_dark_text_disabled=0x7f080009;
        public static final int common_signin_btn_dark_text_focused=0x7f08000a;
        public static final int common_signin_btn_dark_text_pressed=0x7f080008;
        public static final int common_signin_btn_default_background=0x7f08000f;
        public static final int common_signin_btn_light_text_default=0x7f08000b;
        public static final int common_signin_btn_light_text_disabled=0x7f08000d;
        public static final int common_signin_btn_light_text_focused=0x7f08000e;
        public static final int common_signin_btn_light_text_pressed=0x7f08000c;
        public static final int common_signin_btn_text_dark=0x7f080019;
        public static final int common_signin_btn_text_light=0x7f08001a;
        public static final int dark_blue=0x7f080017;
        public static final int dark_gray=0x7f080011;
        public static final int light_gray=0x7f080012;
        public static final int light_white=0x7f080018;
        public static final int transparent=0x7f080013;
        public static final int white=0x7f080016;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f070008;
        public static final int com_facebook_loginview_padding_bottom=0x7f070007;
        public static final int com_facebook_loginview_padding_left=0x7f070004;
        public static final int com_facebook_loginview_padding_right=0x7f070005;
        public static final int com_facebook_loginview_padding_top=0x7f070006;
        public static final int com_facebook_loginview_text_size=0x7f070009;
        public static final int com_facebook_picker_divider_width=0x7f070001;
        public static final int com_facebook_picker_place_image_size=0x7f070000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f07000c;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f07000b;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f07000a;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f070003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f070002;
        public static final int padding_large=0x7f07000f;
        public static final int padding_medium=0x7f07000e;
        public static final int padding_small=0x7f07000d;
    }
    public static final class drawable {
        public static final int actividadilicita=0x7f020000;
        public static final int aladeriva=0x7f020001;
        public static final int back_button=0x7f020002;
        public static final int backwindow=0x7f020003;
        public static final int barralistatres=0x7f020004;
        public static final int barrasuperior=0x7f020005;
        public static final int barratres=0x7f020006;
        public static final int bontonenviardown=0x7f020007;
        public static final int bontonenviarnormal=0x7f020008;
        public static final int bontonlista3=0x7f020009;
        public static final int bontonlista4=0x7f02000a;
        public static final int bontonlistacuatro=0x7f02000b;
        public static final int botoncentrodown=0x7f02000c;
        public static final int botoncentronormal=0x7f02000d;
        public static final int botoncerrar=0x7f02000e;
        public static final int botoncerrarturn=0x7f02000f;
        public static final int botoncompartir=0x7f020010;
        public static final int botonconimagen=0x7f020011;
        public static final int botonconreleno=0x7f020012;
        public static final int botoncontactar=0x7f020013;
        public static final int botondsos=0x7f020014;
        public static final int botonescribirmensaje=0x7f020015;
        public static final int botonfecha=0x7f020016;
        public static final int botonfechadetail=0x7f020017;
        public static final int botonfechamensaje=0x7f020018;
        public static final int botonlista=0x7f020019;
        public static final int botonlista2=0x7f02001a;
        public static final int botonplayradio=0x7f02001b;
        public static final int botonsharedown=0x7f02001c;
        public static final int botonshareface=0x7f02001d;
        public static final int botonsharetwi=0x7f02001e;
        public static final int botonsinimagen=0x7f02001f;
        public static final int botonsinrelleno=0x7f020020;
        public static final int botonstopradio=0x7f020021;
        public static final int botontiempo=0x7f020022;
        public static final int botontipsdown=0x7f020023;
        public static final int botontipsnormal=0x7f020024;
        public static final int botonvolverdown=0x7f020025;
        public static final int botonvolvernormal=0x7f020026;
        public static final int brujula=0x7f020027;
        public static final int btattachfoto=0x7f020028;
        public static final int btattachvideo=0x7f020029;
        public static final int btncirculodown=0x7f02002a;
        public static final int btncirculonormal=0x7f02002b;
        public static final int climaboton=0x7f02002c;
        public static final int com_facebook_button_blue=0x7f02002d;
        public static final int com_facebook_button_blue_focused=0x7f02002e;
        public static final int com_facebook_button_blue_normal=0x7f02002f;
        public static final int com_facebook_button_blue_pressed=0x7f020030;
        public static final int com_facebook_button_check=0x7f020031;
        public static final int com_facebook_button_check_off=0x7f020032;
        public static final int com_facebook_button_check_on=0x7f020033;
        public static final int com_facebook_button_grey_focused=0x7f020034;
        public static final int com_facebook_button_grey_normal=0x7f020035;
        public static final int com_facebook_button_grey_pressed=0x7f020036;
        public static final int com_facebook_close=0x7f020037;
        public static final int com_facebook_inverse_icon=0x7f020038;
        public static final int com_facebook_list_divider=0x7f020039;
        public static final int com_facebook_list_section_header_background=0x7f02003a;
        public static final int com_facebook_loginbutton_silver=0x7f02003b;
        public static final int com_facebook_logo=0x7f02003c;
        public static final int com_facebook_picker_default_separator_color=0x7f0200b9;
        public static final int com_facebook_picker_item_background=0x7f02003d;
        public static final int com_facebook_picker_list_focused=0x7f02003e;
        public static final int com_facebook_picker_list_longpressed=0x7f02003f;
        public static final int com_facebook_picker_list_pressed=0x7f020040;
        public static final int com_facebook_picker_list_selector=0x7f020041;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020042;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020043;
        public static final int com_facebook_picker_magnifier=0x7f020044;
        public static final int com_facebook_picker_top_button=0x7f020045;
        public static final int com_facebook_place_default_icon=0x7f020046;
        public static final int com_facebook_profile_default_icon=0x7f020047;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020048;
        public static final int com_facebook_profile_picture_blank_square=0x7f020049;
        public static final int com_facebook_top_background=0x7f02004a;
        public static final int com_facebook_top_button=0x7f02004b;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02004c;
        public static final int common_signin_btn_icon_dark=0x7f02004d;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02004e;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02004f;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020050;
        public static final int common_signin_btn_icon_disabled_light=0x7f020051;
        public static final int common_signin_btn_icon_focus_dark=0x7f020052;
        public static final int common_signin_btn_icon_focus_light=0x7f020053;
        public static final int common_signin_btn_icon_light=0x7f020054;
        public static final int common_signin_btn_icon_normal_dark=0x7f020055;
        public static final int common_signin_btn_icon_normal_light=0x7f020056;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020057;
        public static final int common_signin_btn_icon_pressed_light=0x7f020058;
        public static final int common_signin_btn_text_dark=0x7f020059;
        public static final int common_signin_btn_text_disabled_dark=0x7f02005a;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02005b;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02005c;
        public static final int common_signin_btn_text_disabled_light=0x7f02005d;
        public static final int common_signin_btn_text_focus_dark=0x7f02005e;
        public static final int common_signin_btn_text_focus_light=0x7f02005f;
        public static final int common_signin_btn_text_light=0x7f020060;
        public static final int common_signin_btn_text_normal_dark=0x7f020061;
        public static final int common_signin_btn_text_normal_light=0x7f020062;
        public static final int common_signin_btn_text_pressed_dark=0x7f020063;
        public static final int common_signin_btn_text_pressed_light=0x7f020064;
        public static final int contaminacion=0x7f020065;
        public static final int dedo=0x7f020066;
        public static final int desc_noticia=0x7f020067;
        public static final int descripcionnoticiasobrefoto=0x7f020068;
        public static final int escribirmensaje=0x7f020069;
        public static final int flechaazul=0x7f02006a;
        public static final int flechablanca=0x7f02006b;
        public static final int flechatuto=0x7f02006c;
        public static final int fond_news=0x7f02006d;
        public static final int fondo=0x7f02006e;
        public static final int fondo2=0x7f02006f;
        public static final int fondo_info=0x7f020070;
        public static final int fondo_menu=0x7f020071;
        public static final int fondoattachimg=0x7f020072;
        public static final int fondoattachsos=0x7f020073;
        public static final int fondodark=0x7f020074;
        public static final int fondoescribirmensaje=0x7f020075;
        public static final int fondofoto=0x7f020076;
        public static final int fondoinfo=0x7f020077;
        public static final int fondomensaje=0x7f020078;
        public static final int fondomensaje_right=0x7f020079;
        public static final int fondomensajesderecha720x1280=0x7f02007a;
        public static final int fondoshare=0x7f02007b;
        public static final int fondosos=0x7f02007c;
        public static final int fondotexto=0x7f02007d;
        public static final int fondotuto=0x7f02007e;
        public static final int fondovacio=0x7f02007f;
        public static final int fondovacioazul=0x7f020080;
        public static final int fotofamilia=0x7f020081;
        public static final int fototips=0x7f020082;
        public static final int fotoyvideo=0x7f020083;
        public static final int full=0x7f020084;
        public static final int gorro=0x7f020085;
        public static final int ic_action_cancel=0x7f020086;
        public static final int ic_action_pause=0x7f020087;
        public static final int ic_action_play=0x7f020088;
        public static final int ic_action_search=0x7f020089;
        public static final int ic_launcher=0x7f02008a;
        public static final int ic_plusone_medium_off_client=0x7f02008b;
        public static final int ic_plusone_small_off_client=0x7f02008c;
        public static final int ic_plusone_standard_off_client=0x7f02008d;
        public static final int ic_plusone_tall_off_client=0x7f02008e;
        public static final int icon_max=0x7f02008f;
        public static final int iconobases=0x7f020090;
        public static final int iconobasesdown=0x7f020091;
        public static final int iconofoto=0x7f020092;
        public static final int iconofotodown=0x7f020093;
        public static final int iconoradio=0x7f020094;
        public static final int iconoradiodown=0x7f020095;
        public static final int iconosnorkel=0x7f020096;
        public static final int iconosnorkeldown=0x7f020097;
        public static final int infonaval=0x7f020098;
        public static final int libro=0x7f020099;
        public static final int lineaseparadora=0x7f02009a;
        public static final int lineatiempo=0x7f02009b;
        public static final int logo_fm=0x7f02009c;
        public static final int logoarmada=0x7f02009d;
        public static final int logofm=0x7f02009e;
        public static final int map_button=0x7f02009f;
        public static final int mapa=0x7f0200a0;
        public static final int mapbarracentro=0x7f0200a1;
        public static final int marcadeagua=0x7f0200a2;
        public static final int naufragio=0x7f0200a3;
        public static final int noticias=0x7f0200a4;
        public static final int pinbases=0x7f0200a5;
        public static final int pinfotos=0x7f0200a6;
        public static final int pinradio=0x7f0200a7;
        public static final int pinsnorkel=0x7f0200a8;
        public static final int prevention_button=0x7f0200a9;
        public static final int send_button=0x7f0200aa;
        public static final int skip=0x7f0200ab;
        public static final int social=0x7f0200ac;
        public static final int sos=0x7f0200ad;
        public static final int stub_ima=0x7f0200ae;
        public static final int stubnew=0x7f0200af;
        public static final int terminos=0x7f0200b0;
        public static final int timon=0x7f0200b1;
        public static final int timonpeq=0x7f0200b2;
        public static final int tipsboton=0x7f0200b3;
        public static final int tit_noticia=0x7f0200b4;
        public static final int trans_copia=0x7f0200b5;
        public static final int transparencia=0x7f0200b6;
        public static final int tx_selector_bl=0x7f0200b7;
        public static final int tx_selector_wh=0x7f0200b8;
    }
    public static final class id {
        public static final int FrameLayout01=0x7f060064;
        public static final int FrameLayout1=0x7f060022;
        public static final int ImageView01=0x7f0600d2;
        public static final int ImageView02=0x7f0600dd;
        public static final int ImageView03=0x7f0600db;
        public static final int ImageView1=0x7f0600d7;
        public static final int LinearLayout01=0x7f060061;
        public static final int LinearLayout02=0x7f060063;
        public static final int LinearLayout1=0x7f060056;
        public static final int MapControlLay=0x7f0600ab;
        public static final int MessageAttachLay=0x7f06009f;
        public static final int ShareLay=0x7f0600b8;
        public static final int TextView01=0x7f06005d;
        public static final int TextView02=0x7f0600de;
        public static final int TextView04=0x7f06005b;
        public static final int TextView07=0x7f060069;
        public static final int TextView08=0x7f060067;
        public static final int TutoMapLay=0x7f0600a8;
        public static final int attachSosLay=0x7f0600e5;
        public static final int bodyMessage=0x7f06005f;
        public static final int bodyMessageR=0x7f06006b;
        public static final int bodyNewsLay=0x7f06002c;
        public static final int btAccept=0x7f06000a;
        public static final int btAttachPhoto=0x7f060085;
        public static final int btAttachVideo=0x7f060082;
        public static final int btBack=0x7f0600f2;
        public static final int btBases=0x7f0600ad;
        public static final int btClima=0x7f0600d4;
        public static final int btClose=0x7f060024;
        public static final int btContactar=0x7f06003d;
        public static final int btFakeBases=0x7f0600b2;
        public static final int btFakePhotos=0x7f0600b3;
        public static final int btFakeSnorkel=0x7f0600b1;
        public static final int btFullScreen=0x7f060027;
        public static final int btLayCultura=0x7f060049;
        public static final int btLayDiccionario=0x7f06004c;
        public static final int btLayFacebook=0x7f0600c0;
        public static final int btLayFotografia=0x7f06009c;
        public static final int btLayFyV=0x7f06009e;
        public static final int btLayGoogle=0x7f0600c4;
        public static final int btLayIncorporacion=0x7f06004f;
        public static final int btLayInstagram=0x7f0600c8;
        public static final int btLayRedes=0x7f060052;
        public static final int btLayTwitter=0x7f0600c2;
        public static final int btLayValores=0x7f060045;
        public static final int btLayVideo=0x7f06009d;
        public static final int btLayYoutube=0x7f0600c6;
        public static final int btMapControl=0x7f0600b4;
        public static final int btNoTel=0x7f0600e4;
        public static final int btOkTel=0x7f0600e3;
        public static final int btOptMenu=0x7f0600b6;
        public static final int btPhotos=0x7f0600ae;
        public static final int btPlayRadio=0x7f060030;
        public static final int btSendAttach=0x7f0600e8;
        public static final int btSendMessage=0x7f060086;
        public static final int btSendPost=0x7f0600cc;
        public static final int btShareDown=0x7f0600bc;
        public static final int btShareFace=0x7f0600ba;
        public static final int btShareNews=0x7f060032;
        public static final int btShareTwi=0x7f0600bb;
        public static final int btSkipShareTuto=0x7f0600be;
        public static final int btSkipTuto=0x7f060041;
        public static final int btSnorkel=0x7f0600ac;
        public static final int btSos=0x7f0600d0;
        public static final int btStopRadio=0x7f060031;
        public static final int btTips=0x7f0600d3;
        public static final int com_facebook_login_activity_progress_bar=0x7f06000d;
        public static final int com_facebook_picker_activity_circle=0x7f06000c;
        public static final int com_facebook_picker_checkbox=0x7f06000f;
        public static final int com_facebook_picker_checkbox_stub=0x7f060013;
        public static final int com_facebook_picker_divider=0x7f060017;
        public static final int com_facebook_picker_done_button=0x7f060016;
        public static final int com_facebook_picker_image=0x7f060010;
        public static final int com_facebook_picker_list_section_header=0x7f060014;
        public static final int com_facebook_picker_list_view=0x7f06000b;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060011;
        public static final int com_facebook_picker_row_activity_circle=0x7f06000e;
        public static final int com_facebook_picker_search_text=0x7f06001c;
        public static final int com_facebook_picker_title=0x7f060012;
        public static final int com_facebook_picker_title_bar=0x7f060019;
        public static final int com_facebook_picker_title_bar_stub=0x7f060018;
        public static final int com_facebook_picker_top_bar=0x7f060015;
        public static final int com_facebook_search_bar_view=0x7f06001b;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f06001f;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f06001d;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f06001e;
        public static final int contactoLay=0x7f060035;
        public static final int containerViewPager=0x7f060023;
        public static final int contaminacionLay=0x7f0600dc;
        public static final int content=0x7f0600b7;
        public static final int contentLay=0x7f06002a;
        public static final int controlContainerLay=0x7f0600aa;
        public static final int controlNewsBar=0x7f060028;
        public static final int controlNewsBarContainer=0x7f060026;
        public static final int derivaLay=0x7f0600d8;
        public static final int detailNewsLay=0x7f060020;
        public static final int etxTelSos=0x7f0600e2;
        public static final int fakeMenu=0x7f0600b0;
        public static final int fakeMenuContainer=0x7f0600af;
        public static final int fingerIma=0x7f060042;
        public static final int flechaTutoIma=0x7f06003f;
        public static final int fondoMenuLay=0x7f060090;
        public static final int frameBody=0x7f060029;
        public static final int frameLast=0x7f06006c;
        public static final int frameLeftMessage=0x7f060055;
        public static final int frameMenuLay=0x7f06008f;
        public static final int frameRightMessage=0x7f060060;
        public static final int frameShare=0x7f0600b9;
        public static final int frameSplashLay=0x7f0600ea;
        public static final int genControlLay=0x7f0600a7;
        public static final int goMessageLay=0x7f060077;
        public static final int headMenu=0x7f060094;
        public static final int hybrid=0x7f060006;
        public static final int ilicitasLay=0x7f0600da;
        public static final int imaFM=0x7f0600f0;
        public static final int imaFondoMenu=0x7f060091;
        public static final int imaNewsDetail=0x7f060043;
        public static final int imaNoticia=0x7f060071;
        public static final int imageArm=0x7f0600ee;
        public static final int imageFM=0x7f0600ec;
        public static final int imageView1=0x7f060046;
        public static final int imageView2=0x7f06004a;
        public static final int imageView3=0x7f06004d;
        public static final int imageView4=0x7f060050;
        public static final int imageView5=0x7f060053;
        public static final int imageView6=0x7f060048;
        public static final int imagenNoticiaLay=0x7f060070;
        public static final int infoNoticiaLay=0x7f060072;
        public static final int itemNoticias=0x7f06006f;
        public static final int ivFinger=0x7f0600bd;
        public static final int ivFondoPreview=0x7f060084;
        public static final int ivFullImaAttach=0x7f0600a3;
        public static final int ivMask=0x7f060059;
        public static final int ivMessagePreview=0x7f060058;
        public static final int ivMessagePreviewR=0x7f060065;
        public static final int ivPreviewAttachMessage=0x7f060083;
        public static final int ivPreviewAttachSos=0x7f0600e7;
        public static final int ivPreviewShare=0x7f0600cb;
        public static final int large=0x7f060002;
        public static final int layDetDateNews=0x7f06002d;
        public static final int listMessages=0x7f060079;
        public static final int listNaval=0x7f060089;
        public static final int listNews=0x7f06008d;
        public static final int menuGalleryLay=0x7f060092;
        public static final int menuLay=0x7f06008e;
        public static final int menuTimon=0x7f06009a;
        public static final int menuTutoLay=0x7f060098;
        public static final int messageImaLay=0x7f0600a2;
        public static final int messageProgressLay=0x7f0600a4;
        public static final int messageVideoLay=0x7f0600a0;
        public static final int messagesLay=0x7f060076;
        public static final int nameMessage=0x7f06005c;
        public static final int nameMessageR=0x7f060068;
        public static final int naufragioLay=0x7f0600d6;
        public static final int navalItemLay=0x7f06006d;
        public static final int navalLay=0x7f060087;
        public static final int navalListContainer=0x7f060088;
        public static final int navalMap=0x7f0600a6;
        public static final int newsLay=0x7f06008a;
        public static final int newsListContainer=0x7f06008c;
        public static final int newsTutoLay=0x7f06003e;
        public static final int none=0x7f060003;
        public static final int normal=0x7f060001;
        public static final int pbFullAttach=0x7f0600a5;
        public static final int picker_subtitle=0x7f06001a;
        public static final int poiImage=0x7f0600f4;
        public static final int poiLocation=0x7f0600f7;
        public static final int poiTitle=0x7f0600f5;
        public static final int poiType=0x7f0600f6;
        public static final int root=0x7f0600b5;
        public static final int satellite=0x7f060004;
        public static final int scrollNews=0x7f06002b;
        public static final int scrollView1=0x7f060008;
        public static final int small=0x7f060000;
        public static final int sosLay=0x7f0600cd;
        public static final int sosTopLay=0x7f0600d5;
        public static final int spinnerIma=0x7f060044;
        public static final int splash1=0x7f0600eb;
        public static final int splash2=0x7f0600ed;
        public static final int splashLay=0x7f0600e9;
        public static final int telSosLay=0x7f0600df;
        public static final int terminosLay=0x7f0600ef;
        public static final int terrain=0x7f060005;
        public static final int textView1=0x7f060007;
        public static final int textView2=0x7f060081;
        public static final int textView3=0x7f0600cf;
        public static final int textView4=0x7f0600d9;
        public static final int textView5=0x7f0600e0;
        public static final int textView6=0x7f0600e1;
        public static final int textView7=0x7f0600e6;
        public static final int timonIma=0x7f06009b;
        public static final int titleLay=0x7f0600f1;
        public static final int titleLay_ref=0x7f06008b;
        public static final int titleMessage=0x7f060057;
        public static final int titleMessageR=0x7f060062;
        public static final int titleNewsLand=0x7f060021;
        public static final int tituloMenu=0x7f060093;
        public static final int tituloMenuContainer=0x7f060096;
        public static final int tituloOpMenu=0x7f060097;
        public static final int toMessage=0x7f06005e;
        public static final int toMessageR=0x7f06006a;
        public static final int tvShareTuto=0x7f0600bf;
        public static final int txBodyMessage=0x7f060080;
        public static final int txBodyNews=0x7f060034;
        public static final int txCor=0x7f060037;
        public static final int txCul=0x7f06004b;
        public static final int txDateMessage=0x7f06005a;
        public static final int txDateMessageR=0x7f060066;
        public static final int txDateNews=0x7f060075;
        public static final int txDescNews=0x7f060074;
        public static final int txDetDateNews=0x7f06002e;
        public static final int txDetIntroNews=0x7f060033;
        public static final int txDetTitleNews=0x7f06002f;
        public static final int txDic=0x7f06004e;
        public static final int txEmergency=0x7f0600ce;
        public static final int txFac=0x7f060039;
        public static final int txFaceMessage=0x7f0600ca;
        public static final int txFacebook=0x7f0600c1;
        public static final int txGoogle=0x7f0600c5;
        public static final int txInc=0x7f060051;
        public static final int txIns=0x7f06003c;
        public static final int txInstagram=0x7f0600c9;
        public static final int txIntroWrite=0x7f06007c;
        public static final int txLin=0x7f060038;
        public static final int txLocationSos=0x7f0600d1;
        public static final int txMapTuto=0x7f0600a9;
        public static final int txMenuTuto=0x7f060099;
        public static final int txNavalItem=0x7f06006e;
        public static final int txNewsTuto=0x7f060040;
        public static final int txPag=0x7f060036;
        public static final int txRed=0x7f060054;
        public static final int txSendMessage=0x7f06007d;
        public static final int txTermsContent=0x7f060009;
        public static final int txTitle=0x7f0600f3;
        public static final int txTitleMessage=0x7f06007f;
        public static final int txTitleNews=0x7f060073;
        public static final int txTitleWrite=0x7f06007b;
        public static final int txToMessage=0x7f06007e;
        public static final int txTwi=0x7f06003a;
        public static final int txTwitter=0x7f0600c3;
        public static final int txVal=0x7f060047;
        public static final int txYou=0x7f06003b;
        public static final int txYoutube=0x7f0600c7;
        public static final int txgoMessage=0x7f060078;
        public static final int viewPagerAttachments=0x7f060025;
        public static final int viewPagerMenu=0x7f060095;
        public static final int vvFullVideoAttach=0x7f0600a1;
        public static final int writeMessageLay=0x7f06007a;
        public static final int writeMessagesLay=0x7f0600f8;
        public static final int youtube_fragment=0x7f0600f9;
        public static final int youtube_fragment10=0x7f0600fa;
        public static final int youtube_fragment2=0x7f0600fb;
        public static final int youtube_fragment3=0x7f0600fc;
        public static final int youtube_fragment4=0x7f0600fd;
        public static final int youtube_fragment5=0x7f0600fe;
        public static final int youtube_fragment6=0x7f0600ff;
        public static final int youtube_fragment7=0x7f060100;
        public static final int youtube_fragment8=0x7f060101;
        public static final int youtube_fragment9=0x7f060102;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0b0000;
    }
    public static final class layout {
        public static final int accept=0x7f030000;
        public static final int com_facebook_friendpickerfragment=0x7f030001;
        public static final int com_facebook_login_activity_layout=0x7f030002;
        public static final int com_facebook_picker_activity_circle_row=0x7f030003;
        public static final int com_facebook_picker_checkbox=0x7f030004;
        public static final int com_facebook_picker_image=0x7f030005;
        public static final int com_facebook_picker_list_row=0x7f030006;
        public static final int com_facebook_picker_list_section_header=0x7f030007;
        public static final int com_facebook_picker_search_box=0x7f030008;
        public static final int com_facebook_picker_title_bar=0x7f030009;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000a;
        public static final int com_facebook_placepickerfragment=0x7f03000b;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000c;
        public static final int com_facebook_search_bar_layout=0x7f03000d;
        public static final int com_facebook_usersettingsfragment=0x7f03000e;
        public static final int detail_news=0x7f03000f;
        public static final int imafragment=0x7f030010;
        public static final int infonaval=0x7f030011;
        public static final int item_message=0x7f030012;
        public static final int item_message_right=0x7f030013;
        public static final int item_naval=0x7f030014;
        public static final int item_news=0x7f030015;
        public static final int list_messages=0x7f030016;
        public static final int list_naval=0x7f030017;
        public static final int list_news=0x7f030018;
        public static final int main_menu=0x7f030019;
        public static final int media=0x7f03001a;
        public static final int message_attach=0x7f03001b;
        public static final int naval_map=0x7f03001c;
        public static final int optmenu=0x7f03001d;
        public static final int share_menu=0x7f03001e;
        public static final int social=0x7f03001f;
        public static final int social_message=0x7f030020;
        public static final int sos=0x7f030021;
        public static final int splash=0x7f030022;
        public static final int terminos=0x7f030023;
        public static final int titlelay=0x7f030024;
        public static final int window_point=0x7f030025;
        public static final int write_message=0x7f030026;
        public static final int youfragment=0x7f030027;
        public static final int youfragment10=0x7f030028;
        public static final int youfragment2=0x7f030029;
        public static final int youfragment3=0x7f03002a;
        public static final int youfragment4=0x7f03002b;
        public static final int youfragment5=0x7f03002c;
        public static final int youfragment6=0x7f03002d;
        public static final int youfragment7=0x7f03002e;
        public static final int youfragment8=0x7f03002f;
        public static final int youfragment9=0x7f030030;
    }
    public static final class raw {
        public static final int cultura=0x7f050000;
        public static final int diccionario=0x7f050001;
        public static final int splash_sound=0x7f050002;
        public static final int terminos=0x7f050003;
        public static final int valores=0x7f050004;
    }
    public static final class string {
        public static final int app_name=0x7f090033;
        public static final int attach_media=0x7f090058;
        public static final int auth_client_needs_enabling_title=0x7f09002e;
        public static final int auth_client_needs_installation_title=0x7f09002f;
        public static final int auth_client_needs_update_title=0x7f090030;
        public static final int auth_client_play_services_err_notification_msg=0x7f090031;
        public static final int auth_client_requested_by_msg=0x7f090032;
        public static final int auth_client_using_bad_version_title=0x7f09002d;
        public static final int bt_send=0x7f09003e;
        public static final int com_facebook_choose_friends=0x7f09000f;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f090000;
        public static final int com_facebook_internet_permission_error_message=0x7f090013;
        public static final int com_facebook_internet_permission_error_title=0x7f090012;
        public static final int com_facebook_loading=0x7f090011;
        public static final int com_facebook_loginview_cancel_action=0x7f090006;
        public static final int com_facebook_loginview_log_in_button=0x7f090002;
        public static final int com_facebook_loginview_log_out_action=0x7f090005;
        public static final int com_facebook_loginview_log_out_button=0x7f090001;
        public static final int com_facebook_loginview_logged_in_as=0x7f090003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090004;
        public static final int com_facebook_logo_content_description=0x7f090007;
        public static final int com_facebook_nearby=0x7f090010;
        public static final int com_facebook_picker_done_button_text=0x7f09000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f09000c;
        public static final int com_facebook_placepicker_subtitle_format=0x7f09000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f09000d;
        public static final int com_facebook_requesterror_password_changed=0x7f090016;
        public static final int com_facebook_requesterror_permissions=0x7f090018;
        public static final int com_facebook_requesterror_reconnect=0x7f090017;
        public static final int com_facebook_requesterror_relogin=0x7f090015;
        public static final int com_facebook_requesterror_web_login=0x7f090014;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f090008;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f090009;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f09000a;
        public static final int common_google_play_services_enable_button=0x7f09001f;
        public static final int common_google_play_services_enable_text=0x7f09001e;
        public static final int common_google_play_services_enable_title=0x7f09001d;
        public static final int common_google_play_services_install_button=0x7f09001c;
        public static final int common_google_play_services_install_text_phone=0x7f09001a;
        public static final int common_google_play_services_install_text_tablet=0x7f09001b;
        public static final int common_google_play_services_install_title=0x7f090019;
        public static final int common_google_play_services_invalid_account_text=0x7f090025;
        public static final int common_google_play_services_invalid_account_title=0x7f090024;
        public static final int common_google_play_services_network_error_text=0x7f090023;
        public static final int common_google_play_services_network_error_title=0x7f090022;
        public static final int common_google_play_services_unknown_issue=0x7f090026;
        public static final int common_google_play_services_unsupported_date_text=0x7f090029;
        public static final int common_google_play_services_unsupported_text=0x7f090028;
        public static final int common_google_play_services_unsupported_title=0x7f090027;
        public static final int common_google_play_services_update_button=0x7f09002a;
        public static final int common_google_play_services_update_text=0x7f090021;
        public static final int common_google_play_services_update_title=0x7f090020;
        public static final int common_signin_button_text=0x7f09002b;
        public static final int common_signin_button_text_long=0x7f09002c;
        public static final int faceMessage=0x7f090052;
        public static final int facebook_app_id=0x7f090051;
        public static final int hello_world=0x7f090034;
        public static final int hint_body_message=0x7f09003d;
        public static final int hint_send=0x7f09003a;
        public static final int hint_title_message=0x7f09003c;
        public static final int hint_to=0x7f09003b;
        public static final int menu_settings=0x7f090035;
        public static final int sos1=0x7f09003f;
        public static final int sos2=0x7f090040;
        public static final int sos3=0x7f090041;
        public static final int ter_derechos=0x7f090048;
        public static final int ter_terminos=0x7f09004a;
        public static final int ter_title=0x7f090049;
        public static final int ter_version=0x7f090047;
        public static final int title_activity_main=0x7f090036;
        public static final int title_menu=0x7f090037;
        public static final int title_write_message=0x7f090039;
        public static final int twitterMessage=0x7f090053;
        public static final int txBodyInc=0x7f090050;
        public static final int txContaminacion=0x7f090045;
        public static final int txCultura=0x7f09004c;
        public static final int txDeriva=0x7f090043;
        public static final int txDiccionario=0x7f09004d;
        public static final int txIlicitas=0x7f090044;
        public static final int txIncorporacion=0x7f09004e;
        public static final int txNaufragio=0x7f090042;
        public static final int txSocial=0x7f09004f;
        public static final int txTelSos=0x7f090057;
        public static final int txTips=0x7f090046;
        public static final int txTutoMapa=0x7f090055;
        public static final int txTutoMenu=0x7f090054;
        public static final int txTutoNews=0x7f090056;
        public static final int txValores=0x7f09004b;
        public static final int write_message=0x7f090038;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0002;
        public static final int Animation=0x7f0a0003;
        public static final int Animation_MyAwesomeAnimation=0x7f0a0004;
        public static final int Animation_MyAwesomeAnimationFade=0x7f0a0005;
        public static final int Theme_MyAwesomeTheme=0x7f0a0006;
        public static final int Theme_MyAwesomeThemeFade=0x7f0a0007;
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.torronia.armadacolombiat:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.torronia.armadacolombiat:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.torronia.armadacolombiat:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>May be a non-standard ad size among:
          <ul>
          <li>{@code BANNER}: 320x50 standard mobile banner ad.</li>
          <li>{@code FULL_BANNER}: 468x60 banner ad (for tablets).</li>
          <li>{@code LARGE_BANNER}: 320x100 large mobile banner ad.</li>
          <li>{@code LEADERBOARD}: 728x90 leaderboard ad (for tablets).</li>
          <li>{@code MEDIUM_RECTANGLE}: 300x250 IAB medium rectangle ad (for tablets).</li>
          <li>{@code SMART_BANNER}: Smart banner ad.</li>
          <li>{@code WIDE_SKYSCRAPER}: 160x600 wide skyscraper ad (for tablets).</li>
          </ul>
          @attr description
          

           <p>This symbol must be used as the <code>adSize</code> attribute
           on the <code>{@link com.google.android.gms.ads.AdView}</code>
           element.

          @attr name com.torronia.armadacolombiat:adSize
          @attr description
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>May be a comma-separated list of ad sizes (any combination of {@code
          BANNER}, {@code FULL_BANNER}, {@code LARGE_BANNER}, {@code LEADERBOARD}, {@code
          MEDIUM_RECTANGLE}, {@code SMART_BANNER} and {@code WIDE_SKYSCRAPER}).
          @attr description
          

           <p>This symbol must be used as the <code>adSizes</code> attribute
           on the <code>{@link com.google.android.gms.ads.AdView}</code>
           element.

          @attr name com.torronia.armadacolombiat:adSizes
          @attr description
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          

           <p>This symbol must be used as the <code>adUnitId</code> attribute
           on the <code>{@link com.google.android.gms.ads.AdView}</code>
           element.

          @attr name com.torronia.armadacolombiat:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.torronia.armadacolombiat:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.torronia.armadacolombiat:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.torronia.armadacolombiat:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.torronia.armadacolombiat:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.torronia.armadacolombiat:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.torronia.armadacolombiat:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.torronia.armadacolombiat:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.torronia.armadacolombiat:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.torronia.armadacolombiat:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.torronia.armadacolombiat:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.torronia.armadacolombiat:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.torronia.armadacolombiat:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.torronia.armadacolombiat:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.torronia.armadacolombiat:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021, 0x7f010022
        };
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.torronia.armadacolombiat:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a float value, such as "<code>1.2</code>".
          @attr description
          

           <p>This symbol must be used as the <code>cameraBearing</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:cameraBearing
          @attr description
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          @attr description
          

           <p>This symbol must be used as the <code>cameraTargetLat</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:cameraTargetLat
          @attr description
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          @attr description
          

           <p>This symbol must be used as the <code>cameraTargetLng</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:cameraTargetLng
          @attr description
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          @attr description
          

           <p>This symbol must be used as the <code>cameraTilt</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:cameraTilt
          @attr description
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          @attr description
          

           <p>This symbol must be used as the <code>cameraZoom</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:cameraZoom
          @attr description
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiCompass</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiCompass
          @attr description
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiRotateGestures</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiRotateGestures
          @attr description
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiScrollGestures</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiScrollGestures
          @attr description
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiTiltGestures</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiTiltGestures
          @attr description
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiZoomControls</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiZoomControls
          @attr description
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>uiZoomGestures</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:uiZoomGestures
          @attr description
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>useViewLifecycle</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:useViewLifecycle
          @attr description
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.torronia.armadacolombiat.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          @attr description
          

           <p>This symbol must be used as the <code>zOrderOnTop</code> attribute
           on the <code>{@link com.google.android.gms.maps.MapFragment}</code>
           element.

          @attr name com.torronia.armadacolombiat:zOrderOnTop
          @attr description
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /** Attributes that can be used with a com_facebook_friend_picker_fragment. */
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        /**
          * Any boolean that should be set in the Fragment's arguments and set dynamically
          * to the view
                   <p>May be a boolean value, such as "<code>true</code>" or
                   "<code>false</code>".
                 

           <p>This symbol must be used as the <code>multi_select</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
        */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        /** Attributes that can be used with a com_facebook_login_view. */
        public static final int[] com_facebook_login_view = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
          * Boolean - if true, confirmation is shown before Logout is performed
              

           <p>This symbol must be used as the <code>confirm_logout</code> attribute
           on the <code>{@link com.facebook.widget.LoginButton}</code>
           element.
             
        */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
          * Boolean - if true, fetch the user info upon successful login


           <p>This symbol must be used as the <code>fetch_user_info</code> attribute
           on the <code>{@link com.facebook.widget.LoginButton}</code>
           element.
        */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
          * String - text to display for Login button
              

           <p>This symbol must be used as the <code>login_text</code> attribute
           on the <code>{@link com.facebook.widget.LoginButton}</code>
           element.
             
        */
        public static final int com_facebook_login_view_login_text = 2;
        /**
          * String - text to display for Logout button


           <p>This symbol must be used as the <code>logout_text</code> attribute
           on the <code>{@link com.facebook.widget.LoginButton}</code>
           element.
        */
        public static final int com_facebook_login_view_logout_text = 3;
        /** Attributes that can be used with a com_facebook_picker_fragment. */
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          * String - text to display for the "Done" button
              

           <p>This symbol must be used as the <code>done_button_text</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
          * Background of the Done button

           <p>This symbol must be used as the <code>done_button_background</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
          * Background of the title bar
              

           <p>This symbol must be used as the <code>title_bar_background</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
          * String - text to be displayed as the Title of the picker when shown by itself
              

           <p>This symbol must be used as the <code>title_text</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_title_text = 3;
        /**
          * Boolean - if false, then the title bar will not be displayed
              

           <p>This symbol must be used as the <code>show_title_bar</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
          * String - the fields that must be fetched for the user profiles
              

           <p>This symbol must be used as the extra_fields attribute on
           the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
          * Boolean - if false, no check boxes are displayed for each list item
              

           <p>This symbol must be used as the <code>show_pictures</code> attribute
           on the <code>{@link com.facebook.widget.FriendPickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /** Attributes that can be used with a com_facebook_place_picker_fragment. */
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
          * Int - radius to use when calling "places.search" in meters
              

           <p>This symbol must be used as the <code>radius_in_meters</code> attribute
           on the <code>{@link com.facebook.widget.PlacePickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
          * Int - maximum number of results to request for calls to "places.search"
              

           <p>This symbol must be used as the <code>results_limit</code> attribute
           on the <code>{@link com.facebook.widget.PlacePickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
          * String - if not-null, this text will be sent in "places.search" calls to FB
              

           <p>This symbol must be used as the <code>search_text</code> attribute
           on the <code>{@link com.facebook.widget.PlacePickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
          * Boolean - if true, the search box will be displayed
              

           <p>This symbol must be used as the <code>show_search_box</code> attribute
           on the <code>{@link com.facebook.widget.PlacePickerFragment}</code>
           element.
             
        */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        /** Attributes that can be used with a com_facebook_profile_picture_view. */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010, 0x7f010011
        };
        /**
          * Enum constant indicating how large the profile picture should be.
                   1. normal - intermediate size suitable for preview
                   2. small - small size suitable for "chat heads"
                   3. large - largest provided size
             

           <p>This symbol must be used as the <code>preset_size</code> attribute
           on the <code>{@link com.facebook.widget.ProfilePictureView}</code>
           element.
        */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        /**
          * Boolean - if true, non-square bitmaps are cropped in center to display
             

           <p>This symbol must be used as the <code>is_cropped</code> attribute
           on the <code>{@link com.facebook.widget.ProfilePictureView}</code>
           element.
        */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
    };
}
