package com.ixteza.webspeedmeter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

	public static final class attr {

		public static final int allowSingleTap=0x7f010005;

		public static final int animateOnClick=0x7f010006;

		public static final int bottomOffset=0x7f010003;

		public static final int content=0x7f010002;

		public static final int direction=0x7f010000;

		public static final int handle=0x7f010001;

		public static final int topOffset=0x7f010004;
	}

	public static final class dimen {

		public static final int activity_horizontal_margin=0x7f050000;

		public static final int activity_vertical_margin=0x7f050001;
	}

	public static final class drawable {

		public static final int area=0x7f020000;

		public static final int area9=0x7f020001;

		public static final int back=0x7f020002;

		public static final int current_position=0x7f020003;

		public static final int delay=0x7f020004;

		public static final int delay2=0x7f020005;

		public static final int down=0x7f020006;

		public static final int down2=0x7f020007;

		public static final int go=0x7f020008;

		public static final int gradient=0x7f020009;

		public static final int hrbg=0x7f02000a;

		public static final int ic_launcher=0x7f02000b;

		public static final int icon_ar_tag=0x7f02000c;

		public static final int n1=0x7f02000d;

		public static final int n2=0x7f02000e;

		public static final int n3=0x7f02000f;

		public static final int n4=0x7f020010;

		public static final int nav_btn_loc_center_normal=0x7f020011;

		public static final int okdown=0x7f020012;

		public static final int point=0x7f020013;

		public static final int popup=0x7f020014;

		public static final int result_hide=0x7f020015;

		public static final int rr=0x7f020016;

		public static final int scbg=0x7f020017;

		public static final int sendtocar_balloon=0x7f020018;

		public static final int set=0x7f020019;

		public static final int setlogo=0x7f02001a;

		public static final int speedback=0x7f02001b;

		public static final int start=0x7f02001c;

		public static final int umeng_common_gradient_green=0x7f02001d;

		public static final int umeng_common_gradient_orange=0x7f02001e;

		public static final int umeng_common_gradient_red=0x7f02001f;

		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020020;

		public static final int umeng_update_btn_check_off_holo_light=0x7f020021;

		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020022;

		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020023;

		public static final int umeng_update_btn_check_on_holo_light=0x7f020024;

		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020025;

		public static final int umeng_update_button_cancel_bg_focused=0x7f020026;

		public static final int umeng_update_button_cancel_bg_normal=0x7f020027;

		public static final int umeng_update_button_cancel_bg_selector=0x7f020028;

		public static final int umeng_update_button_cancel_bg_tap=0x7f020029;

		public static final int umeng_update_button_check_selector=0x7f02002a;

		public static final int umeng_update_button_close_bg_selector=0x7f02002b;

		public static final int umeng_update_button_ok_bg_focused=0x7f02002c;

		public static final int umeng_update_button_ok_bg_normal=0x7f02002d;

		public static final int umeng_update_button_ok_bg_selector=0x7f02002e;

		public static final int umeng_update_button_ok_bg_tap=0x7f02002f;

		public static final int umeng_update_close_bg_normal=0x7f020030;

		public static final int umeng_update_close_bg_tap=0x7f020031;

		public static final int umeng_update_dialog_bg=0x7f020032;

		public static final int umeng_update_title_bg=0x7f020033;

		public static final int umeng_update_wifi_disable=0x7f020034;

		public static final int up=0x7f020035;

		public static final int up2=0x7f020036;
	}

	public static final class id {

		public static final int action_settings=0x7f040039;

		public static final int bmapView=0x7f040022;

		public static final int board=0x7f04000d;

		public static final int bottomToTop=0x7f040001;

		public static final int btnGoCenter=0x7f040023;

		public static final int btn_area=0x7f040013;

		public static final int btn_back=0x7f040024;

		public static final int btn_set=0x7f040006;

		public static final int btn_speedAble=0x7f040011;

		public static final int btn_speedIng=0x7f040012;

		public static final int btn_speedStart=0x7f040010;

		public static final int content=0x7f040016;

		public static final int drawer=0x7f040015;

		public static final int handle=0x7f040017;

		public static final int lab_title=0x7f040005;

		public static final int layout_network=0x7f040020;

		public static final int layout_result=0x7f040014;

		public static final int layout_score=0x7f040027;

		public static final int layout_speed=0x7f040007;

		public static final int layout_state=0x7f040008;

		public static final int layout_title=0x7f040004;

		public static final int layout_update=0x7f040025;

		public static final int leftToRight=0x7f040002;

		public static final int point=0x7f04000e;

		public static final int rightToLeft=0x7f040000;

		public static final int speedboard=0x7f04000c;

		public static final int topToBottom=0x7f040003;

		public static final int txtLocal=0x7f040029;

		public static final int txtSpeed=0x7f040028;

		public static final int txt_bandwidth=0x7f04001b;

		public static final int txt_delay=0x7f040009;

		public static final int txt_hasUpdate=0x7f040026;

		public static final int txt_network=0x7f040021;

		public static final int txt_r1=0x7f04001c;

		public static final int txt_r2=0x7f04001d;

		public static final int txt_r3=0x7f04001e;

		public static final int txt_r4=0x7f04001f;

		public static final int txt_result=0x7f040018;

		public static final int txt_speed=0x7f04000f;

		public static final int txt_speed_down_result=0x7f040019;

		public static final int txt_speed_down_state=0x7f04000a;

		public static final int txt_speed_upload_result=0x7f04001a;

		public static final int txt_speed_upload_state=0x7f04000b;

		public static final int umeng_common_icon_view=0x7f04002a;

		public static final int umeng_common_notification=0x7f04002e;

		public static final int umeng_common_notification_controller=0x7f04002b;

		public static final int umeng_common_progress_bar=0x7f040031;

		public static final int umeng_common_progress_text=0x7f040030;

		public static final int umeng_common_rich_notification_cancel=0x7f04002d;

		public static final int umeng_common_rich_notification_continue=0x7f04002c;

		public static final int umeng_common_title=0x7f04002f;

		public static final int umeng_update_content=0x7f040034;

		public static final int umeng_update_id_cancel=0x7f040037;

		public static final int umeng_update_id_check=0x7f040035;

		public static final int umeng_update_id_close=0x7f040033;

		public static final int umeng_update_id_ignore=0x7f040038;

		public static final int umeng_update_id_ok=0x7f040036;

		public static final int umeng_update_wifi_indicator=0x7f040032;
	}

	public static final class layout {

		public static final int activity_main=0x7f030000;

		public static final int activity_map=0x7f030001;

		public static final int activity_set=0x7f030002;

		public static final int popup=0x7f030003;

		public static final int umeng_common_download_notification=0x7f030004;

		public static final int umeng_update_dialog=0x7f030005;
	}

	public static final class menu {

		public static final int main=0x7f080000;

		public static final int map=0x7f080001;

		public static final int set=0x7f080002;
	}

	public static final class string {

		public static final int UMAppUpdate=0x7f060027;

		public static final int UMBreak_Network=0x7f06001f;

		public static final int UMDialog_InstallAPK=0x7f06002b;

		public static final int UMGprsCondition=0x7f060025;

		public static final int UMIgnore=0x7f060029;

		public static final int UMNewVersion=0x7f060021;

		public static final int UMNotNow=0x7f060028;

		public static final int UMTargetSize=0x7f060024;

		public static final int UMToast_IsUpdating=0x7f06002a;

		public static final int UMUpdateCheck=0x7f06002c;

		public static final int UMUpdateContent=0x7f060022;

		public static final int UMUpdateNow=0x7f060026;

		public static final int UMUpdateSize=0x7f060023;

		public static final int UMUpdateTitle=0x7f060020;

		public static final int action_settings=0x7f060001;

		public static final int app_name=0x7f060000;

		public static final int cancel_test=0x7f06000c;

		public static final int contentDescription=0x7f06000e;

		public static final int delayText=0x7f06000f;

		public static final int delayUnitText=0x7f06000b;

		public static final int downloadText=0x7f060010;

		public static final int hello_world=0x7f060002;

		public static final int main_title=0x7f060005;

		public static final int set_title=0x7f060006;

		public static final int speedText=0x7f060008;

		public static final int speedUnitText=0x7f060009;

		public static final int speedUnitTextL=0x7f06000a;

		public static final int start_area=0x7f06000d;

		public static final int start_text=0x7f060007;

		public static final int title_activity_map=0x7f060003;

		public static final int title_activity_set=0x7f060004;

		public static final int umeng_common_action_cancel=0x7f060016;

		public static final int umeng_common_action_continue=0x7f060015;

		public static final int umeng_common_action_info_exist=0x7f060012;

		public static final int umeng_common_action_pause=0x7f060014;

		public static final int umeng_common_download_failed=0x7f06001b;

		public static final int umeng_common_download_finish=0x7f06001c;

		public static final int umeng_common_download_notification_prefix=0x7f060017;

		public static final int umeng_common_icon=0x7f06001e;

		public static final int umeng_common_info_interrupt=0x7f060013;

		public static final int umeng_common_network_break_alert=0x7f06001a;

		public static final int umeng_common_patch_finish=0x7f06001d;

		public static final int umeng_common_start_download_notification=0x7f060018;

		public static final int umeng_common_start_patch_notification=0x7f060019;

		public static final int uploadText=0x7f060011;
	}

	public static final class style {

		public static final int AppBaseTheme=0x7f070000;

		public static final int AppTheme=0x7f070001;
	}

	public static final class styleable {

		public static final int[] MultiDirectionSlidingDrawer={ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };

		public static final int MultiDirectionSlidingDrawer_allowSingleTap=5;

		public static final int MultiDirectionSlidingDrawer_animateOnClick=6;

		public static final int MultiDirectionSlidingDrawer_bottomOffset=3;

		public static final int MultiDirectionSlidingDrawer_content=2;

		public static final int MultiDirectionSlidingDrawer_direction=0;

		public static final int MultiDirectionSlidingDrawer_handle=1;

		public static final int MultiDirectionSlidingDrawer_topOffset=4;
	}
}
