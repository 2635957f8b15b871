#!/bin/sh
# Unpacks the AARs that Maven copied (their classes go where javac and the tests read them)
# and makes R for the app and for each AAR's package with Debian's aapt.
set -e
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/unpacked" "$target/generated-sources/r"
unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    out="$target/unpacked/$(basename "$aar" .aar)"
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
res=""; pkgs="agm.com"
for aar in "$target"/aars/*.aar; do
  out="$target/unpacked/$(basename "$aar" .aar)"
  # androidx.core holds the same resources as support-compat: its R is made from those
  case "$aar" in *androidx.core.core.aar) ;; *) if [ -d "$out/res" ]; then res="$res -S $out/res"; fi ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  --extra-packages "$pkgs" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.solledor.android.app
PROPS
