/*
 * Data access contract: get, insert, delete and update for materials keyed by number and for
 * pop-ups keyed by id, plus a path lookup by id and type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

public interface ArDataDao {

    ArBusinessBean getMaterial(int materialNumber);
    void insertMaterial(ArBusinessBean bean);
    void deleteMaterial(int materialId);
    void updateMaterial(ArBusinessBean bean);

    ArPopWindowBean getPopWindow(int id);
    void insertPopWindow(ArPopWindowBean bean);
    void deletePopWindow(int id);
    void updatePopWindow(ArPopWindowBean bean);
    String getMaterialPath(int id, String type);

}
