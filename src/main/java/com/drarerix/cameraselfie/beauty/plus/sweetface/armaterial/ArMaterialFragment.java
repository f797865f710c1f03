package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ArMaterialAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the AR material panel: the known materials of one group (argument
 * "ar_material_group_num") in a grid, with the chosen one ("ar_material_group_select_num")
 * marked. The host adds a material to the page through applyMaterial and applyMaterialAt.
 */
public class ArMaterialFragment extends BaseFragment {
    private final List<ArMaterial> materials = new ArrayList<>();
    private ArMaterialAdapter adapter;
    private ArMaterialListener materialListener;
    private ArMaterialEvents.ArMaterialCallback callback;
    private int selectedItemNumber = -1;
    /**
     * Whether the page shows the group's flag (its badge on the group tab).
     */
    private boolean showFlag;
    private boolean firstFlag;
    private int savedScrollPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    public void setMaterialListener(ArMaterialListener materialListener) {
        this.materialListener = materialListener;
    }

    public void setCallback(ArMaterialEvents.ArMaterialCallback callback) {
        this.callback = callback;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * Whether this is the page first shown when the panel opens.
     */
    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    public void setSelectedItemNumber(int selectedItemNumber) {
        this.selectedItemNumber = selectedItemNumber;
    }

    public void updateGroupFlag(boolean visible) {
        this.showFlag = visible;
    }

    /**
     * Shows the materials again with the chosen one marked.
     */
    public void refreshData() {
        if (adapter != null) {
            adapter.setItems(materials);
            adapter.setSelectedNumber(selectedItemNumber);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the material as the chosen one, adding it to the page when it is not there.
     */
    public void applyMaterial(ArMaterial material) {
        applyMaterialAt(material, materials.size());
    }

    public void applyMaterialAt(ArMaterial material, int index) {
        if (material == null) {
            return;
        }
        boolean present = false;
        for (ArMaterial m : materials) {
            present |= m.getNumber() == material.getNumber();
        }
        if (!present) {
            materials.add(Math.max(0, Math.min(index, materials.size())), material);
        }
        selectedItemNumber = material.getNumber();
        refreshData();
    }

    /**
     * Keeps the scroll position while the panel is covered.
     */
    public void restoreState() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            savedScrollPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
    }

    /**
     * Brings back the scroll position kept by restoreState.
     */
    public void resumeState() {
        if (recyclerView != null && savedScrollPosition != RecyclerView.NO_POSITION) {
            recyclerView.scrollToPosition(savedScrollPosition);
        }
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedItemNumber = getArguments().getInt("ar_material_group_select_num", selectedItemNumber);
            materials.addAll(ArMaterialManager.getInstance(getContext())
                    .getGroupMaterials(getArguments().getInt("ar_material_group_num")));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 15);
        adapter = new ArMaterialAdapter(inflater.getContext());
        adapter.setLayoutManager(layoutManager);
        adapter.setArMaterialListener(materialListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshData();
        return recyclerView;
    }
}
