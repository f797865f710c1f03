package data.ar.material.local;

import android.content.Context;

import com.drarerix.came.materialmanager.ArMaterialManager;
import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.ArMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds AR materials by number among those this install knows (the material list fetched by
 * ArMaterialManager).
 */
public class ArMaterialRepository {

    private static ArMaterialRepository instance;

    private final Context context;

    private ArMaterialRepository(Context context) {
        this.context = context;
    }

    /**
     * The context may still be missing (a fragment not yet attached); the application is used then.
     */
    public static synchronized ArMaterialRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ArMaterialRepository(context != null ? context.getApplicationContext()
                    : BaseApplication.getApplication());
        }
        return instance;
    }

    /**
     * null when no material has the number.
     */
    public ArMaterial getByNumber(int number) {
        return ArMaterialManager.getInstance(context).getMaterial(number);
    }

    /**
     * The known materials among the numbers, in their order; numbers that are not numeric or not
     * known are left out.
     */
    public List<ArMaterial> toArMaterials(List<String> numbers) {
        List<ArMaterial> materials = new ArrayList<>();
        if (numbers == null) {
            return materials;
        }
        for (String number : numbers) {
            try {
                ArMaterial material = getByNumber(Integer.parseInt(number));
                if (material != null) {
                    materials.add(material);
                }
            } catch (NumberFormatException e) {
                // Not a material number.
            }
        }
        return materials;
    }
}
