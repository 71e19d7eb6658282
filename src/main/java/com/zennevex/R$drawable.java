/*
 * Maps drawable resource names to the int ids that Android calls such as Resources.getDrawable
 * take as input. Each field is a static final int set from a constant expression, so javac copies
 * the number into every class that reads it, and a class compiled against an older copy keeps the
 * old number until it is rebuilt. Every id shares the high byte 0x7f and the type byte 0x08. The
 * low sixteen bits rise by one per field, in the ASCII order of the names. The class keeps no
 * state and needs no call order.
 */
package com.zennevex;

/**
 * Declared final so no subclass can add or shadow ids; it has only constants, so readers use the
 * fields statically and an instance would carry nothing.
 */
public final class R$drawable {
  /**
   * 0x7f080007 splits into package byte 0x7f, type byte 0x08 and entry 0x0007, so this name is
   * entry 7 of the drawable type. Each later field is one higher. An id that does not match the
   * packaged resource table resolves to a different drawable or to none.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The _000 and _015 names share a stem and sit on adjacent entries 0x0c and 0x0d only because of
   * name sorting, so code must not derive one id from the other by adding an offset; read each by
   * its own field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * The suffixes _00001 and _00012 are compared as strings, and the numbering follows that order,
   * giving entries 0x14 and 0x15.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  /**
   * The 16dp, 36dp and 48dp variants are three separate ids, 0x28, 0x29 and 0x2a. Nothing here
   * reads the size in the name, so choosing a size means choosing the field.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  public static final int abc_item_background_holo_light = 0x7f080030;
  public static final int abc_list_divider_material = 0x7f080031;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  public static final int abc_list_focused_holo = 0x7f080033;
  public static final int abc_list_longpressed_holo = 0x7f080034;
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  public static final int abc_ratingbar_material = 0x7f080040;
  public static final int abc_ratingbar_small_material = 0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  public static final int abc_seekbar_track_material = 0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  public static final int abc_switch_thumb_material = 0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  public static final int abc_tab_indicator_material = 0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  public static final int abc_text_cursor_material = 0x7f080050;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  public static final int abc_textfield_search_material = 0x7f08005b;
  public static final int abc_vector_test = 0x7f08005c;
  /**
   * Names without the abc_ prefix begin here at entry 0x5d, 93 in decimal, right after
   * abc_vector_test at 0x5c, because every abc_ name sorts before avd_.
   */
  public static final int avd_hide_password = 0x7f08005d;
  public static final int avd_show_password = 0x7f08005e;
  public static final int back_left = 0x7f08005f;
  /**
   * bt_white comes before the btn_ names because '_' (0x5f) sorts below 'n' (0x6e).
   */
  public static final int bt_white = 0x7f080060;
  public static final int btn_action = 0x7f080061;
  /**
   * btn_action2 follows btn_action at 0x62 because a name that extends another name sorts after
   * it.
   */
  public static final int btn_action2 = 0x7f080062;
  public static final int btn_checkbox_checked_mtrl = 0x7f080063;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080064;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080065;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080066;
  public static final int btn_radio_off_mtrl = 0x7f080067;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080068;
  public static final int btn_radio_on_mtrl = 0x7f080069;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006a;
  /**
   * canvas_bg is entry 0x6b, 107 in decimal; check follows at 0x6c because "canvas" sorts before
   * "check".
   */
  public static final int canvas_bg = 0x7f08006b;
  public static final int check = 0x7f08006c;
  public static final int design_bottom_navigation_item_background = 0x7f08006d;
  public static final int design_fab_background = 0x7f08006e;
  public static final int design_ic_visibility = 0x7f08006f;
  public static final int design_ic_visibility_off = 0x7f080070;
  public static final int design_password_eye = 0x7f080071;
  public static final int design_snackbar_background = 0x7f080072;
  /**
   * The launcher background and foreground sit on adjacent entries 0x73 and 0x74; they are two
   * ids, not one drawable with two parts.
   */
  public static final int ic_launcher_background = 0x7f080073;
  public static final int ic_launcher_foreground = 0x7f080074;
  public static final int ic_mtrl_checked_circle = 0x7f080075;
  public static final int ic_mtrl_chip_checked_black = 0x7f080076;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080077;
  public static final int ic_mtrl_chip_close_circle = 0x7f080078;
  /**
   * The material_ names sort between ic_ and mid_, so they take entries 0x79 through 0x7f, seven
   * ids.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080079;
  public static final int material_ic_clear_black_24dp = 0x7f08007a;
  public static final int material_ic_edit_black_24dp = 0x7f08007b;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08007c;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08007d;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08007e;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08007f;
  /**
   * mid_round_nomal is read exactly as spelled. Renaming this field without renaming the drawable
   * it stands for breaks the link between them, and every class that reads it must be recompiled
   * because the value is inlined.
   */
  public static final int mid_round_nomal = 0x7f080080;
  public static final int mtrl_dialog_background = 0x7f080081;
  public static final int mtrl_dropdown_arrow = 0x7f080082;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080083;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080084;
  public static final int mtrl_ic_cancel = 0x7f080085;
  public static final int mtrl_ic_error = 0x7f080086;
  public static final int mtrl_popupmenu_background = 0x7f080087;
  public static final int mtrl_popupmenu_background_dark = 0x7f080088;
  public static final int mtrl_tabs_default_indicator = 0x7f080089;
  public static final int navigation_empty_icon = 0x7f08008a;
  /**
   * The notification_ names fill entries 0x8b through 0x95, eleven ids.
   * notify_panel_notification_icon_bg follows at 0x96 because "notifi" sorts before "notify".
   */
  public static final int notification_action_background = 0x7f08008b;
  public static final int notification_bg = 0x7f08008c;
  public static final int notification_bg_low = 0x7f08008d;
  public static final int notification_bg_low_normal = 0x7f08008e;
  public static final int notification_bg_low_pressed = 0x7f08008f;
  public static final int notification_bg_normal = 0x7f080090;
  public static final int notification_bg_normal_pressed = 0x7f080091;
  public static final int notification_icon_background = 0x7f080092;
  public static final int notification_template_icon_bg = 0x7f080093;
  public static final int notification_template_icon_low_bg = 0x7f080094;
  public static final int notification_tile_bg = 0x7f080095;
  public static final int notify_panel_notification_icon_bg = 0x7f080096;
  public static final int oval = 0x7f080097;
  /**
   * The qmui_ block runs from 0x98 to 0xb8: 0xb8 − 0x98 = 32, plus one gives 33 fields in a row.
   */
  public static final int qmui_divider = 0x7f080098;
  public static final int qmui_divider_bottom_bitmap = 0x7f080099;
  public static final int qmui_divider_top_bitmap = 0x7f08009a;
  public static final int qmui_icon_checkbox_checked = 0x7f08009b;
  public static final int qmui_icon_checkbox_normal = 0x7f08009c;
  public static final int qmui_icon_checkmark = 0x7f08009d;
  public static final int qmui_icon_chevron = 0x7f08009e;
  public static final int qmui_icon_notify_done = 0x7f08009f;
  public static final int qmui_icon_notify_error = 0x7f0800a0;
  public static final int qmui_icon_notify_info = 0x7f0800a1;
  public static final int qmui_icon_popup_close = 0x7f0800a2;
  public static final int qmui_icon_popup_close_with_bg = 0x7f0800a3;
  public static final int qmui_icon_pull_down = 0x7f0800a4;
  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0800a5;
  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0800a6;
  public static final int qmui_icon_scroll_bar = 0x7f0800a7;
  public static final int qmui_icon_switch_checked = 0x7f0800a8;
  public static final int qmui_icon_switch_normal = 0x7f0800a9;
  public static final int qmui_icon_tip_new = 0x7f0800aa;
  public static final int qmui_icon_topbar_back = 0x7f0800ab;
  public static final int qmui_popup_arrow_down = 0x7f0800ac;
  public static final int qmui_popup_bg = 0x7f0800ad;
  /**
   * The qmui_s_ names sort before qmui_switch_ because '_' is below 'w', so the two switch thumb
   * and track groups are not adjacent in numbering.
   */
  public static final int qmui_s_checkbox = 0x7f0800ae;
  public static final int qmui_s_icon_switch = 0x7f0800af;
  public static final int qmui_s_list_item_bg_1 = 0x7f0800b0;
  public static final int qmui_s_list_item_bg_2 = 0x7f0800b1;
  public static final int qmui_s_switch_thumb = 0x7f0800b2;
  public static final int qmui_s_switch_track = 0x7f0800b3;
  public static final int qmui_switch_thumb = 0x7f0800b4;
  public static final int qmui_switch_thumb_checked = 0x7f0800b5;
  public static final int qmui_switch_track = 0x7f0800b6;
  public static final int qmui_switch_track_checked = 0x7f0800b7;
  public static final int qmui_tips_point = 0x7f0800b8;
  /**
   * robot, sandglass and shape take entries 0xb9, 0xba and 0xbb in plain alphabetical order.
   */
  public static final int robot = 0x7f0800b9;
  public static final int sandglass = 0x7f0800ba;
  public static final int shape = 0x7f0800bb;
  /**
   * The tab icons come in pairs, a plain name and the same name with _press, on entries 0xbc/0xbd,
   * 0xbe/0xbf and 0xc0/0xc1. Code that shows the pressed state reads the _press field of the same
   * pair.
   */
  public static final int tab_icon_home = 0x7f0800bc;
  public static final int tab_icon_home_press = 0x7f0800bd;
  public static final int tab_icon_me = 0x7f0800be;
  public static final int tab_icon_me_press = 0x7f0800bf;
  public static final int tab_icon_painted = 0x7f0800c0;
  public static final int tab_icon_painted_press = 0x7f0800c1;
  public static final int test_custom_background = 0x7f0800c2;
  /**
   * tips sorts before tooltip_ because 'i' is below 'o', which puts it at 0xc3 between
   * test_custom_background at 0xc2 and tooltip_frame_dark at 0xc4.
   */
  public static final int tips = 0x7f0800c3;
  public static final int tooltip_frame_dark = 0x7f0800c4;
  public static final int tooltip_frame_light = 0x7f0800c5;
  /**
   * The tt_appdownloader_ names run from 0xc6 to 0xcc, seven ids. They come before ttdownloader_
   * because '_' (0x5f) is below 'd' (0x64).
   */
  public static final int tt_appdownloader_action_bg = 0x7f0800c6;
  public static final int tt_appdownloader_action_new_bg = 0x7f0800c7;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0800c8;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0800c9;
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0800ca;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0800cb;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0800cc;
  /**
   * The ttdownloader_ names run from 0xcd to 0xd7, eleven ids, and close the table.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0800cd;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0800ce;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0800cf;
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0800d0;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0800d1;
  public static final int ttdownloader_bg_transparent = 0x7f0800d2;
  public static final int ttdownloader_bg_white_corner = 0x7f0800d3;
  public static final int ttdownloader_dash_line = 0x7f0800d4;
  public static final int ttdownloader_icon_back_arrow = 0x7f0800d5;
  public static final int ttdownloader_icon_download = 0x7f0800d6;
  /**
   * The last id is 0x7f0800d7, entry 215. Entries 7 through 215 give 209 fields with no gap and no
   * repeated value, so each name maps to exactly one id and each id to one name.
   */
  public static final int ttdownloader_icon_yes = 0x7f0800d7;
}
