#!/usr/bin/env bash
# Compiles the app's res together with the AARs' res with Debian's aapt: R.java for the app's
# package and for each AAR package, and the resource apk that Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/build/aars/target/aars
out=$root/build/app/target
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
res=() packages=()
for dir in "$aars"/*/; do
  # AndroidX parts (for play-services) repeat the support library's resources under the same
  # names; their R is generated from the support library's.
  [ -d "$dir/res" ] && [[ $dir != */androidx.* ]] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=apadana1.com.evbelix
PROPS
