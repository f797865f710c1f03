/*
 * Gson type token for List<Integer> that TimeoutEventTracker uses when writing the list as JSON;
 * owner is only held.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SerializeListType extends TypeToken<List<Integer>> {

    final TimeoutEventTracker owner;

    SerializeListType(TimeoutEventTracker owner) {
        this.owner = owner;
    }

}
