/*
 * Hands ThemeOption rows to a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one: rows match by key, and a matched row is rebound only when the callback
 * below reports changed contents. Each row's views come from item_theme wrapped in
 * ItemThemeBinding and kept in the holder. A row click forwards the item bound to it to
 * itemListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemThemeBinding;

import com.garrato.compass.DataBinderMapperImpl;
import com.garrato.compass.R;

import theme.ThemeOption;

/**
 * The theme list of the settings screen: preview, name, a lock on premium themes not bought and a
 * mark on the selected one. A click goes to itemListener.
 */
public final class ThemeAdapter extends ListAdapter<ThemeOption, ThemeAdapter.ThemeViewHolder> {

    /**
     * Must be set before any row can be clicked, because the click handler calls it without a null
     * check.
     */
    public ThemeSelectionListener itemListener;

    public ThemeAdapter() {
        super(new DiffUtil.ItemCallback<ThemeOption>() {
            @Override
            public boolean areItemsTheSame(@NonNull ThemeOption oldItem, @NonNull ThemeOption newItem) {
                return oldItem.key.equals(newItem.key);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ThemeOption oldItem, @NonNull ThemeOption newItem) {
                // Name and image are not compared, so a matched row is rebound only when its
                // selected or unlocked flag differs.
                return oldItem.isSelected == newItem.isSelected && oldItem.isUnlocked == newItem.isUnlocked;
            }
        });
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder((ItemThemeBinding) new DataBinderMapperImpl().b(null, view));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        ThemeOption item = getItem(position);
        ItemThemeBinding binding = holder.binding;
        binding.themeName.setText(item.name);
        binding.themePreview.setImageResource(item.image);
        binding.themeLock.setVisibility(item.isPremium && !item.isUnlocked ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows lay
        // out alike.
        binding.themeSelected.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures this bind's item, and each rebind replaces the listener, so a
        // recycled row reports its current theme.
        binding.getRoot().setOnClickListener(view -> itemListener.onThemeSelected(item));
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {

        public final ItemThemeBinding binding;

        public ThemeViewHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
