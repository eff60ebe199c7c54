#!/usr/bin/env bash
# Runs in generate-sources after maven-dependency-plugin:copy-dependencies copied every AAR into
#   $GEN/aar-files/main/   (compile/runtime scope)
#   $GEN/aar-files/test/   (test-only scope, e.g. androidx.test:monitor)
# 0. unzips each AAR into $GEN/aar/{main,test}/<file name without .aar>/ (with the JDK's jar tool);
# 1. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (resp. target/test-classes),
#    so javac, kotlinc and surefire all see them without any extra class-path plumbing;
# 2. runs Debian's aapt (v1) over app res + every AAR res to make R.java for the app package
#    and every AAR package (--extra-packages) and the linked resources apk (resources.ap_).
set -euo pipefail
BASE=$1 GEN=$2 CLASSES=$3 TEST_CLASSES=$4 FRAMEWORK=$5
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_aars() { # $1 = main|test
  rm -rf "$GEN/aar/$1"; mkdir -p "$GEN/aar/$1"
  [ -d "$GEN/aar-files/$1" ] || return 0
  for f in "$GEN/aar-files/$1"/*.aar; do
    [ -f "$f" ] || continue
    local d="$GEN/aar/$1/$(basename "$f" .aar)"
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
  done
}
unpack_aars main
unpack_aars test
# test-only AARs = those in aar/test that are not also in aar/main
for d in "$GEN"/aar/test/*/; do
  if [ -d "$GEN/aar/main/$(basename "$d")" ]; then rm -rf "$d"; fi
done
# aapt1 does not know the <id name="x"/> shorthand newer AGP writes into AAR values.xml
{ grep -rlZ --include='*.xml' '<id ' "$GEN"/aar/main/*/res 2>/dev/null || true; } \
  | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g'

extract_jars() { # $1 = aar root, $2 = destination class dir
  local aar_root=$1 dest=$2
  mkdir -p "$dest"
  [ -d "$aar_root" ] || return 0
  for d in "$aar_root"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$dest" && jar xf "$j")
    done
  done
  rm -rf "$dest/META-INF/MANIFEST.MF"
}
extract_jars "$GEN/aar/main" "$CLASSES"
extract_jars "$GEN/aar/test" "$TEST_CLASSES"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$GEN"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.just.agentweb | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

rm -rf "$GEN/r" && mkdir -p "$GEN/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN/r" \
  -F "$GEN/resources.ap_"
