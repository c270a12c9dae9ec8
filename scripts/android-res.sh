#!/usr/bin/env bash
# Build step run by pom.xml: unpacks the support library's AARs, puts their classes on the class
# path, compiles their res/ with the app's through Debian's aapt (R.java and a resource apk), and
# writes the test config that points Robolectric at the manifest, assets and resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=()
packages=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    # androidx.test (brought by Robolectric) belongs to the tests alone.
    case "$name" in
        androidx.test*) out=$t/test-classes ;;
        *) out=$t/classes
           packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")") ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out"
        rm -f "$out/META-INF/MANIFEST.MF"
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
done

aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.obvedor.iptvfiles
EOF
