/*
 * Maps each name to a fixed int identifier, so other code can pass a named constant wherever an
 * int id is expected instead of a raw number. Most fields are compile-time constants initialised
 * at their declaration, while nine are declared blank and get their values in the static block at
 * the end of the class. Across all fields the values rise strictly in declaration order and no two
 * are equal, including the nine assigned later, whose values fill the slots their declaration
 * positions leave open. The class declares no methods, so it only holds these values.
 */
package app.resource;

/**
 * Declared abstract with no members besides static fields, so it cannot be created with new and
 * its fields are reached statically, as DrawableIds.abc_vector_test for example.
 */
public abstract class DrawableIds {
/**
 * Fields initialised at their declaration like this one are constant variables: the compiler
 * copies the value into each class that uses it, so changing a number here reaches other classes
 * only when they are recompiled. They may also be used as case labels in a switch.
 */
public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
public static final int abc_action_bar_item_background_material = 2131230765;
public static final int abc_btn_borderless_material = 2131230766;
public static final int abc_btn_check_material = 2131230767;
public static final int abc_btn_check_material_anim = 2131230768;
public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
public static final int abc_btn_colored_material = 2131230771;
public static final int abc_btn_default_mtrl_shape = 2131230772;
public static final int abc_btn_radio_material = 2131230773;
public static final int abc_btn_radio_material_anim = 2131230774;
public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
public static final int abc_cab_background_internal_bg = 2131230779;
public static final int abc_cab_background_top_material = 2131230780;
public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
public static final int abc_control_background_material = 2131230782;
public static final int abc_dialog_material_background = 2131230783;
public static final int abc_edit_text_material = 2131230784;
public static final int abc_ic_ab_back_material = 2131230785;
public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
public static final int abc_ic_clear_material = 2131230787;
public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
public static final int abc_ic_go_search_api_material = 2131230789;
public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
public static final int abc_ic_menu_overflow_material = 2131230792;
public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
public static final int abc_ic_search_api_material = 2131230796;
public static final int abc_ic_voice_search_api_material = 2131230797;
public static final int abc_item_background_holo_dark = 2131230798;
public static final int abc_item_background_holo_light = 2131230799;
public static final int abc_list_divider_material = 2131230800;
public static final int abc_list_divider_mtrl_alpha = 2131230801;
public static final int abc_list_focused_holo = 2131230802;
public static final int abc_list_longpressed_holo = 2131230803;
public static final int abc_list_pressed_holo_dark = 2131230804;
public static final int abc_list_pressed_holo_light = 2131230805;
public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
public static final int abc_list_selector_background_transition_holo_light = 2131230807;
public static final int abc_list_selector_disabled_holo_dark = 2131230808;
public static final int abc_list_selector_disabled_holo_light = 2131230809;
public static final int abc_list_selector_holo_dark = 2131230810;
public static final int abc_list_selector_holo_light = 2131230811;
public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
public static final int abc_popup_background_mtrl_mult = 2131230813;
public static final int abc_ratingbar_indicator_material = 2131230814;
public static final int abc_ratingbar_material = 2131230815;
public static final int abc_ratingbar_small_material = 2131230816;
public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
public static final int abc_seekbar_thumb_material = 2131230822;
public static final int abc_seekbar_tick_mark_material = 2131230823;
public static final int abc_seekbar_track_material = 2131230824;
public static final int abc_spinner_mtrl_am_alpha = 2131230825;
public static final int abc_spinner_textfield_background_material = 2131230826;
public static final int abc_star_black_48dp = 2131230827;
public static final int abc_star_half_black_48dp = 2131230828;
public static final int abc_switch_thumb_material = 2131230829;
public static final int abc_switch_track_mtrl_alpha = 2131230830;
public static final int abc_tab_indicator_material = 2131230831;
public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
public static final int abc_text_cursor_material = 2131230833;
public static final int abc_text_select_handle_left_mtrl = 2131230834;
public static final int abc_text_select_handle_middle_mtrl = 2131230835;
public static final int abc_text_select_handle_right_mtrl = 2131230836;
public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
public static final int abc_textfield_default_mtrl_alpha = 2131230838;
public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
public static final int abc_textfield_search_material = 2131230841;
/**
 * Ends the unbroken run begun at abc_ab_share_pack_mtrl_alpha: 79 fields on 79 consecutive values,
 * 2131230764 through 2131230842, each one above the line before.
 */
public static final int abc_vector_test = 2131230842;
/**
 * The value 2131230860 skips the 17 numbers 2131230843 through 2131230859 after the previous line;
 * no field in this class holds any of them, and gaps like this recur further down.
 */
public static final int avd_hide_password = 2131230860;
public static final int avd_show_password = 2131230861;
public static final int btn_checkbox_checked_mtrl = 2131230882;
public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
public static final int btn_checkbox_unchecked_mtrl = 2131230884;
public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
public static final int btn_radio_off_mtrl = 2131230886;
public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
public static final int btn_radio_on_mtrl = 2131230888;
public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
public static final int design_fab_background = 2131230933;
public static final int design_ic_visibility = 2131230934;
public static final int design_ic_visibility_off = 2131230935;
/**
 * Blank final, assigned 2131230936 in the static block, the value between its neighbours
 * 2131230935 and 2131230937. Because it is not a constant variable, other classes read it at run
 * time after this class is initialised instead of copying it in at compile time, and it cannot be
 * a switch case label.
 */
public static final int design_password_eye;
public static final int design_snackbar_background = 2131230937;
/**
 * After design_snackbar_background at 2131230937 the sequence jumps to 2131231029, and the short
 * runs that follow leave single gaps such as 2131231030 through 2131231035 and 2131231050 unnamed
 * here.
 */
public static final int ic_arrow_back_black_24 = 2131231029;
public static final int ic_clear_black_24 = 2131231036;
public static final int ic_clock_black_24dp = 2131231037;
public static final int ic_keyboard_black_24dp = 2131231040;
public static final int ic_m3_chip_check = 2131231043;
public static final int ic_m3_chip_checked_circle = 2131231044;
public static final int ic_m3_chip_close = 2131231045;
public static final int ic_mtrl_checked_circle = 2131231046;
public static final int ic_mtrl_chip_checked_black = 2131231047;
public static final int ic_mtrl_chip_checked_circle = 2131231048;
public static final int ic_mtrl_chip_close_circle = 2131231049;
public static final int ic_search_black_24 = 2131231051;
/**
 * The values resume at 2131231250 and stay consecutive through m3_tabs_transparent_background at
 * 2131231260; 2131231261 is not used by any field in this class.
 */
public static final int m3_avd_hide_password = 2131231250;
public static final int m3_avd_show_password = 2131231251;
public static final int m3_bottom_sheet_drag_handle = 2131231252;
public static final int m3_password_eye = 2131231253;
public static final int m3_popupmenu_background_overlay = 2131231254;
public static final int m3_radiobutton_ripple = 2131231255;
public static final int m3_selection_control_ripple = 2131231256;
public static final int m3_tabs_background = 2131231257;
public static final int m3_tabs_line_indicator = 2131231258;
public static final int m3_tabs_rounded_line_indicator = 2131231259;
public static final int m3_tabs_transparent_background = 2131231260;
public static final int material_cursor_drawable = 2131231262;
/**
 * Blank final, assigned 2131231263 in the static block, which sits between
 * material_cursor_drawable at 2131231262 and the next line's 2131231264;
 * material_ic_edit_black_24dp two lines down works the same way with 2131231265.
 */
public static final int material_ic_calendar_black_24dp;
public static final int material_ic_clear_black_24dp = 2131231264;
public static final int material_ic_edit_black_24dp;
public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231266;
public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231267;
public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231268;
public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231269;
public static final int material_ic_menu_arrow_down_black_24dp = 2131231270;
public static final int material_ic_menu_arrow_up_black_24dp = 2131231271;
public static final int mtrl_bottomsheet_drag_handle = 2131231319;
/**
 * These three blank finals get 2131231320, 2131231321 and 2131231322 in the static block, filling
 * the gap between 2131231319 above and 2131231323 below so the run stays consecutive.
 */
public static final int mtrl_checkbox_button;
public static final int mtrl_checkbox_button_checked_unchecked;
public static final int mtrl_checkbox_button_icon;
public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231323;
public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231324;
public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231325;
public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231326;
public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231327;
public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231328;
public static final int mtrl_checkbox_button_unchecked_checked = 2131231329;
public static final int mtrl_dialog_background = 2131231330;
/**
 * Blank final, assigned 2131231331 in the static block; together with mtrl_ic_cancel below, at
 * 2131231334, it completes one consecutive run from 2131231319 through mtrl_tabs_default_indicator
 * at 2131231355.
 */
public static final int mtrl_dropdown_arrow;
public static final int mtrl_ic_arrow_drop_down = 2131231332;
public static final int mtrl_ic_arrow_drop_up = 2131231333;
public static final int mtrl_ic_cancel;
public static final int mtrl_ic_check_mark = 2131231335;
public static final int mtrl_ic_checkbox_checked = 2131231336;
public static final int mtrl_ic_checkbox_unchecked = 2131231337;
public static final int mtrl_ic_error = 2131231338;
public static final int mtrl_ic_indeterminate = 2131231339;
public static final int mtrl_navigation_bar_item_background = 2131231340;
public static final int mtrl_popupmenu_background = 2131231341;
public static final int mtrl_popupmenu_background_overlay = 2131231342;
public static final int mtrl_switch_thumb = 2131231343;
public static final int mtrl_switch_thumb_checked = 2131231344;
public static final int mtrl_switch_thumb_checked_pressed = 2131231345;
public static final int mtrl_switch_thumb_checked_unchecked = 2131231346;
public static final int mtrl_switch_thumb_pressed = 2131231347;
public static final int mtrl_switch_thumb_pressed_checked = 2131231348;
public static final int mtrl_switch_thumb_pressed_unchecked = 2131231349;
public static final int mtrl_switch_thumb_unchecked = 2131231350;
public static final int mtrl_switch_thumb_unchecked_checked = 2131231351;
public static final int mtrl_switch_thumb_unchecked_pressed = 2131231352;
public static final int mtrl_switch_track = 2131231353;
public static final int mtrl_switch_track_decoration = 2131231354;
public static final int mtrl_tabs_default_indicator = 2131231355;
/**
 * Blank final, assigned 2131231375 in the static block; unlike the other eight it does not fill a
 * one-value hole, because 2131231355 above and 2131231382 below leave wider gaps on both sides.
 */
public static final int navigation_empty_icon;
public static final int notification_action_background = 2131231382;
public static final int notification_bg = 2131231383;
public static final int notification_bg_low = 2131231384;
public static final int notification_bg_low_normal = 2131231385;
public static final int notification_bg_low_pressed = 2131231386;
public static final int notification_bg_normal = 2131231387;
public static final int notification_bg_normal_pressed = 2131231388;
public static final int notification_icon_background = 2131231389;
/**
 * Jumps from 2131231389 to 2131231393, so 2131231390 through 2131231392 have no field here, while
 * the four lines from this one onward run consecutively to 2131231396.
 */
public static final int notification_template_icon_bg = 2131231393;
public static final int notification_template_icon_low_bg = 2131231394;
public static final int notification_tile_bg = 2131231395;
public static final int notify_panel_notification_icon_bg = 2131231396;
/**
 * The largest jump in the class, from 2131231396 to 2131231621; the last two fields then follow at
 * 2131231640 and 2131231641, keeping the strictly ascending order to the end.
 */
public static final int test_level_drawable = 2131231621;
public static final int tooltip_frame_dark = 2131231640;
public static final int tooltip_frame_light = 2131231641;

static {
// Assigns each of the nine blank finals exactly once, as Java requires for a static final without
// an initialiser; deleting a line here or assigning a field a second time fails to compile. The
// statements run once, when the class is first initialised, and a field read before then by code
// inside the class's own initialisation would still hold 0.
design_password_eye = 2131230936;
material_ic_calendar_black_24dp = 2131231263;
material_ic_edit_black_24dp = 2131231265;
mtrl_checkbox_button = 2131231320;
mtrl_checkbox_button_checked_unchecked = 2131231321;
mtrl_checkbox_button_icon = 2131231322;
mtrl_dropdown_arrow = 2131231331;
mtrl_ic_cancel = 2131231334;
navigation_empty_icon = 2131231375;
}
}
