/*
 * A fixed catalogue of A/B test codes. Each entry has a display name, an integer code and a group
 * name shared by the alternatives of one experiment. The settings screen calls divide2Groups to
 * lay out one block of switches per group and findAbTextByCode to turn stored integer codes back
 * into entries for display. Declaration order matters to both methods.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ABTestDataEnum {

    /**
     * Constructor arguments are name, code and group. Entries are grouped only by an exact match
     * of the group string.
     */
    HOME_BANNER_VIDEO_REF("首页视频banner-对照组_无视频banner",5108,"首页视频banner"),
    HOME_BANNER_VIDEO_TEST_A("首页视频banner—静音",5112,"首页视频banner"),
    HOME_BANNER_VIDEO_TEST_B("首页视频banner-声音开启",5113,"首页视频banner"),

    MOSAIC_NEW_REF("马赛克新素材-对照组",5122,"马赛克新素材"),
    MOSAIC_NEW_TEST("马赛克新素材-实验组",5123,"马赛克新素材"),

    BG_ENHANCE_REF("B计划-对照组",4981,"B计划"),
    BG_ENHANCE_REF_TEST_A("B计划-实验组A",4982,"B计划"),
    BG_ENHANCE_REF_TEST_B("B计划-实验组B",4983,"B计划"),
    BG_ENHANCE_REF_TEST_C("B计划-实验组C",4984,"B计划"),

    REMOVE_FR_REF("下线FR-对照组",4913,"下线FR"),
    REMOVE_FR_TEST("下线FR-测试组",4914,"下线FR"),

    DIY_REMOVE_REF("下线ARDIY-对照组",4913,"下线ARDIY"),
    DIY_REMOVE_TEST("下线ARDIY-实验组",4915,"下线ARDIY"),

    HOME_UI_CHANGE2_REF("首页UI实验1.1-对照组",4907,"首页UI实验1.1"),
    HOME_UI_CHANGE2_TEST_A("首页UI实验1.1-新修图icon",4908,"首页UI实验1.1"),
    HOME_UI_CHANGE2_TEST_B("首页UI实验1.1-顶部GlowCam Logo",4909,"首页UI实验1.1"),

    HOME_UI_CHANGE_REF("首页UI实验-对照组",4851,"首页UI实验"),
    HOME_UI_CHANGE_TEST_A("首页UI实验-新设置icon",4852,"首页UI实验"),
    HOME_UI_CHANGE_TEST_B("首页UI实验-照片编辑文案",4853,"首页UI实验"),
    HOME_UI_CHANGE_TEST_C("首页UI实验-上滑操作交互",4854,"首页UI实验"),

    BEAUTY_ADJUST_REF("人像美颜调节-对照组",3467,"人像美颜调节"),
    BEAUTY_ADJUST_TEST("人像美颜调节-测试组",3468,"人像美颜调节"),
    AR_SEARCH_REF("AR搜寻-对照组",4813,"AR搜寻"),
    AR_SEARCH_TEST("AR搜寻-测试组",4814,"AR搜寻"),
    MONTAGE_REF("蒙太奇对照组", 4321, "蒙太奇实验"),
    MONTAGE_TEST("蒙太奇实验组", 4322, "蒙太奇实验"),
    DEFAULT_CONFIG_REF("默认效果值下发实验-对照组", 4353, "默认效果值下发"),
    DEFAULT_CONFIG_TEST("默认效果值下发实验-测试组", 4354, "默认效果值下发"),
    INTUITIVE_UI_REF("点哪调哪-对照组", 5108, "点哪调哪2"),
    INTUITIVE_UI_20_TEST("实验组V2.0", 5109, "点哪调哪2"),
    INTUITIVE_UI_21A_TEST("实验组V2.1-A", 5110, "点哪调哪2"),
    INTUITIVE_UI_21B_TEST("实验组V2.1-B", 5111, "点哪调哪2"),
    INTUITIVE_UI_21C_TEST("实验组V2.1-C", 5112, "点哪调哪2"),
    INTUITIVE_UI_21D_TEST("实验组V2.1-D", 5113, "点哪调哪2"),
    REFERRAL_REF("referral-对照组",4702,"referral"),
    REFERRAL_TEST_A("referral-实验组A",4703,"referral"),
    REFERRAL_TEST_B("referral-实验组B",4704,"referral"),
    REFERRAL_TEST_C("referral-实验组C",4705,"referral"),
    MOVING_AVERAGE_20_TEST_REF("moving average 2.0-对照组",5117,"moving average 2.0"),
    MOVING_AVERAGE_20_TEST_A("moving average 2.0-实验组A",5118,"moving average 2.0"),
    MOVING_AVERAGE_20_TEST_B("moving average 2.0-实验组B",5119,"moving average 2.0"),

    LAUNCH_VIDEO_TEST_REF("开屏视频广告强制等待对照组",4790,"开屏视频广告强制等待实验"),
    LAUNCH_VIDEO_TEST_A("开屏视频广告强制等待实验组A",4791,"开屏视频广告强制等待实验"),
    LAUNCH_VIDEO_TEST_B("开屏视频广告强制等待实验组B",4792,"开屏视频广告强制等待实验"),
    LAUNCH_VIDEO_TEST_C("开屏视频广告强制等待实验组C",4793,"开屏视频广告强制等待实验"),

    PREDICT_SPEND_REF("预测付费用户应用测试-对照组",4798,"预测付费用户应用测试实验"),
    PREDICT_SPEND_TEST("预测付费用户应用测试-实验组",4799,"预测付费用户应用测试实验"),

    BEAUTY_MAIN_NEW_SKIN_REF("人像美颜新肤色功能-对照组",4902,"人像美颜新肤色功能实验"),
    BEAUTY_MAIN_NEW_SKIN_TEST("人像美颜新肤色功能-实验组",4903,"人像美颜新肤色功能实验")

    ;
    /**
     * Enum constants are single instances, so any value set through the setters below is seen by
     * every caller for the rest of the process.
     */
    private int code;
    private String groupName;
    private String name;

    ABTestDataEnum(String name,int code,String groupName){
        this.name = name;
        this.code = code;
        this.groupName = groupName;
    }

    // Collects entries with the same group name into one list each, in order of first appearance
    public static List<List<ABTestDataEnum>> divide2Groups(){
        List<List<ABTestDataEnum>> groups = new ArrayList<>();
        // Works on a mutable copy, because the loop removes entries as it places them.
        List<ABTestDataEnum> abTestDataEnums = new ArrayList<>(Arrays.asList(ABTestDataEnum.values()));
        // Each pass opens a new group with the first remaining entry and pulls out every later
        // entry with an equal group name. The loop therefore runs once per distinct group name.
        // For example, the three home-banner entries form the first list and the two mosaic
        // entries form the second.
        while (abTestDataEnums.size() > 0){
            List<ABTestDataEnum> valueABTestData = new ArrayList<>();
            groups.add(valueABTestData);
            for(int i = 0 ; i < abTestDataEnums.size() ; i ++){
                ABTestDataEnum testDataEnum = abTestDataEnums.get(i);
                if(valueABTestData.size() == 0){
                    valueABTestData.add(testDataEnum);
                    abTestDataEnums.remove(testDataEnum);
                    // Stepping i back makes up for the removal shifting later elements left, so no
                    // entry is skipped.
                    i --;
                }else{
                    ABTestDataEnum testDataEnum1 = valueABTestData.get(0);
                    if(testDataEnum1.getGroupName().equals(testDataEnum.getGroupName())){
                        valueABTestData.add(testDataEnum);
                        abTestDataEnums.remove(testDataEnum);
                        i --;
                    }
                }
            }
        }
        // Every inner list holds at least its first entry, which the settings screen relies on
        // when it reads get(0) for the title.
        return groups;
    }

    /**
     * A linear scan in declaration order that returns null for an unknown code. When several
     * entries share a code, the first declared one is returned.
     */
    public static ABTestDataEnum findAbTextByCode(int code){
        for(ABTestDataEnum abTestDataEnum : values()){
            if(abTestDataEnum.getCode() == code){
                return abTestDataEnum;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing a code here alters later lookups and group layouts everywhere in the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
