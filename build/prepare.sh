#!/usr/bin/env bash
# Unpacks the AAR and apklib libraries that Maven copied into target/libs (their classes go to
# target/classes, their sources to a source root) and makes R with Debian's aapt over the app's
# res and every library's res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/generated-sources/apklib" "$T/unpacked"
res_args=(-S src/main/res)
packages=()
for f in "$T"/libs/*.aar "$T"/libs/*.apklib; do
  [ -e "$f" ] || continue
  d="$T/unpacked/$(basename "$f")"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    [ -d "$d/src" ] && cp -r "$d/src/." "$T/generated-sources/apklib/"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
