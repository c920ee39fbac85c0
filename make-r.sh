#!/bin/bash
# Makes R (app and library packages) and the resource APK with Debian's aapt, and tells Robolectric where they are.
# Called by the pom (generate-sources): make-r.sh <project dir> <target dir> <framework-res.apk>
set -e
base="$1"; target="$2"; framework="$3"
aars="$target/aar/x"
res_args=(-S "$base/src/main/res")
pkgs=(com.faceunity com.netease.nim.avchatkit)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the app holds its own Manifest.java (the permissions), so aapt's copy goes
find "$target/generated-sources/r" -name Manifest.java -delete
cfg="$target/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvobex.jiaoyu
PROPS
