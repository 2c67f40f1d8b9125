/*
 * Bridges the detail fetch back to the manager, passing the recommend list as
 * applyPackageSelection's packageList and the fetched packages as its adrList.
 */
package app.emoji.panel;

import app.emoji.model.EmojiPackage;

import java.util.List;

class PackageResultCallback implements EmojiPackageManager.PackagesCallback {

    final EmojiPackageManager.RecommendLoadTask outer;
    final List models;

    PackageResultCallback(EmojiPackageManager.RecommendLoadTask outer, List recommendList) {
        this.outer = outer;
        this.models = recommendList;
    }

    @Override
    public void onPackagesLoaded(List<EmojiPackage> packages) {
        outer.manager.applyPackageSelection(models, packages);
    }
}
