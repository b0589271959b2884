#!/usr/bin/env bash
# Maven's generate-sources step for Android: unpacks each AAR's classes onto the class path
# and lets Debian's aapt make R and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar-x $t/generated-sources/r $t/android
res=() pkgs=()
unpack() { # aar, class dir
  local x=$t/aar-x/$(basename "$1" .aar)
  [ -d "$x" ] || { mkdir -p "$x"; unzip -qo "$1" -d "$x"; }
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  done
  local p; p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$p")
  # androidx 1.0.0 carries the same resources as support 28: only its packages are named
  if [ -d "$x/res" ] && [[ $(basename "$1") != androidx.* ]]; then res+=(-S "$x/res"); fi
}
for a in $t/aar/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar-test/*.aar; do
  [ -e "$t/aar/$(basename "$a")" ] || unpack "$a" $t/test-classes
done
extra=$(printf '%s\n' "${pkgs[@]}" com.brarovik.adsdk | grep -v '^com.veltatec.zouyunjiazu$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets \
  -J $t/generated-sources/r --extra-packages "$extra" \
  --output-text-symbols $t/android -F $t/android/resources.ap_
