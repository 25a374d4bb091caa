#!/bin/bash
# Unpacks each AAR: its classes go into target/classes; its res and package go to aapt, which writes
# R.java for the app and every AAR's package, and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
aar=target/aar
res=(); pkgs=()
mkdir -p target/classes
for f in $aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes ; done
  # Material Components: only its colour utilities are used, which need none of its resources
  [ "${d##*/}" = material ] && continue
  # aapt knows the framework of API 29: resources for later API levels are left out, except
  # layouts, which use only older attributes (Glance has layouts only for API 31 and later)
  [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' ! -name 'layout-*' -exec rm -rf {} +
  # aapt reads no <id> element: write each as the <item type="id"> that it stands for
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
# stubs/: the empty sqlcipher native library that the application loads
mkdir -p target/stubs
gcc -shared -fPIC -o target/stubs/libsqlcipher.so stubs/sqlcipher/sqlcipher.c
