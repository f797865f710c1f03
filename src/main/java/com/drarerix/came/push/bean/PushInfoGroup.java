package com.drarerix.came.push.bean;

import java.util.List;

/**
 * The popups of one push config, in the order the server gives them.
 */
public class PushInfoGroup {
    public List<PushBean> items;
}
