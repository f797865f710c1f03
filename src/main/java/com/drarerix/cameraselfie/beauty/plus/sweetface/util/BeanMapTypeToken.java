package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import com.google.gson.reflect.TypeToken;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean.FlowBean;

import java.util.HashMap;

//缓存映射的泛型类型
final class BeanMapTypeToken extends TypeToken<HashMap<String, FlowBean>> {
}
