#!/usr/bin/env bash
# Does what the Android Gradle plugin would for this Maven build: unpacks the AAR libraries
# (copied to target/aars by maven-dependency-plugin) with their classes into target/classes,
# links the app's and the libraries' resources and the assets with Debian's aapt into
# target/resources.ap_, writes the R classes of the app and of every library package under
# target/generated-sources/r, and writes the test_config.properties through which Robolectric
# finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # unzip exits with 1 (a warning) on an empty jar such as sdp-android's.
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$target/classes" || [ $? -eq 1 ]; fi
    done
    if [ -d "$dir/res" ]; then
        # Debian's aapt reads neither <id name="x"/> nor API 31's android:lStar.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
            -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA

extra_packages=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -I "$framework" --extra-packages "$extra_packages" \
    -F "$target/resources.ap_" -J "$target/generated-sources/r"

# androidx.core reads ColorStateListItem_android_lStar: alias it to the app attribute's index.
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
    's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.daltario.cdlpracticetest
PROPS
