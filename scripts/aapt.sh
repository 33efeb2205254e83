#!/bin/bash
# Puts each AAR's classes on the class path and compiles src/main/res with every AAR's res/
# into R classes and a resource package with Debian's aapt (Maven knows no AARs).
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
A="$T/aapt"
rm -rf "$A" "$T/generated-sources/aapt"
mkdir -p "$A/aar" "$A/res" "$A/assets" "$A/ids/values" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
packages="com.ironsource.sdk.mediation:com.applovin.mediation"
res=(-S "$B/src/main/res")
for scope in main test; do
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    d="$A/aar/$name"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qq -o "$jar" -d "$out"
    done
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      cp -r "$d/res" "$A/res/$name"
      res+=(-S "$A/res/$name")
      if [ -s "$d/R.txt" ]; then
        packages="$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
      fi
    fi
  done
done
# aapt v1 fix-ups on the library values, meaning unchanged
find "$A/res" -name '*.xml' -path '*values*' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$B/src/main/res" "$A/res" | sed -E 's#@\+?id/##' | sort -u |
    sed -E 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$A/ids/values/ids.xml"
cp "$B/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -0 arsc -M "$A/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -S "$A/ids" \
  -J "$T/generated-sources/aapt" --extra-packages "$packages" -F "$A/resources.ap_"
