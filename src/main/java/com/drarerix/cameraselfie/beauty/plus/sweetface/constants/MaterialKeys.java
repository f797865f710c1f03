/*
 * Interface constants, implicitly public static final: negative long codes, small int ids and five
 * string keys. The CODE_ constants are long, and the ids are int.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.constants;

public interface MaterialKeys {

    int ZERO_INDEX = 0;

    long CODE_MINUS_TWO = -2;

    long CODE_MINUS_ONE = -1;

    int ID_MINUS_ONE = -1;

    int ID_ONE = 1;

    long CODE_MINUS_THREE = -3;

    long CODE_MINUS_FOUR = -4;

    long CODE_MINUS_FIVE = -5;

    String itemNumberKey="KEY_ITEM_NUMBER";
    String groupNumberKey="KEY_GROUP_NUMBER";
    String groupHotKey="KEY_GROUP_HOT";
    String arMaterialGroupNumKey = "ar_material_group_num";
    String arMaterialGroupSelectNumKey = "ar_material_group_select_num";
}
