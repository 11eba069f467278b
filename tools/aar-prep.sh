#!/bin/bash
# Unpack AARs listed by dependency:build-classpath, put their classes on the class path,
# and run Debian's aapt (v1) to make R.java (app + library packages) and resources.ap_ .
# args: <basedir> <builddir> <main-aar-list-file> <test-aar-list-file> [extra R packages, ':'-joined]
set -euo pipefail
BASE=$1; OUT=$2; MAIN_LIST=$3; TEST_LIST=$4; APP_EXTRA=${5:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; APT=$OUT/aapt
mkdir -p "$AARS" "$GEN" "$APT/assets" "$OUT/classes" "$OUT/test-classes"

unz() { # unz zip dir [patterns...]
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" 2>/dev/null || true
  else (mkdir -p "$d" && cd "$d" && jar xf "$z" "$@") ; fi
}
# AAR paths in Maven's class path order (':'-separated)
split() { tr ':' '\n' < "$1" | grep -E '\.aar$' || true; }

declare -A IN_MAIN=()
RES_ARGS=(); PKGS=()
# a folder name for an AAR: its group's last part and its file name (two groups may ship core-1.9.0.aar)
aarname() { echo "$(basename "$(dirname "$(dirname "$(dirname "$1")")")")_$(basename "$1" .aar)"; }
explode() { # explode aar classesDest
  local aar=$1 dest=$2 name; name=$(aarname "$aar")
  local d=$AARS/$name
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"; touch "$d/.done"; fi
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$dest" -x 'META-INF/MANIFEST.MF'; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$dest" -x META-INF/MANIFEST.MF; fi; done
}
for aar in $(split "$MAIN_LIST"); do
  IN_MAIN[$aar]=1
  explode "$aar" "$OUT/classes"
  d=$AARS/$(aarname "$aar")
  # the old support library (swipelayout's ViewCompat and ViewDragHelper): classes only, as androidx core holds its resources
  case "$(basename "$d")" in support_*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$BASE/tools/fix-res.sh" "$d/res" "$d/res-fixed"
    RES_ARGS+=(-S "$d/res-fixed")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
for aar in $(split "$TEST_LIST"); do
  [ -n "${IN_MAIN[$aar]:-}" ] || explode "$aar" "$OUT/test-classes"
done

# aapt 1 knows no res/navigation type: move nav graphs to res/xml and alias R.navigation later
APPRES=$OUT/res-app; "$BASE/tools/fix-res.sh" "$BASE/src/main/res" "$APPRES"
NAVS=()
for d in "$APPRES"/navigation*; do
  [ -d "$d" ] || continue
  x=$APPRES/xml${d#$APPRES/navigation}; mkdir -p "$x"
  for f in "$d"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$d"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" $(echo "$APP_EXTRA" | tr ':' ' ') | sort -u | grep -v "^$(grep -o "package=\"[^\"]*\"" "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d\" -f2)$" | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$APT/resources.ap_"
set +x
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar; alias it to the app-namespace lStar index
for r in $(grep -rlE 'int ColorStateListItem_lStar ?=' "$GEN" || true); do
  grep -qE 'int ColorStateListItem_android_lStar ?=' "$r" || \
    perl -pi -e 's{(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)}{$1 public static final int ColorStateListItem_android_lStar = $2;}' "$r"
done
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
RJ=$GEN/${APP_PKG//.//}/R.java
if [ ${#NAVS[@]} -gt 0 ]; then
  cls="    public static final class navigation {"
  for n in "${NAVS[@]}"; do
    # the id of the xml resource, not that of an R.id of the same name
    id=$(awk -v n="$n" '/public static final class xml /{f=1} f && index($0, "public static final int " n "=0x") {print; exit}' "$RJ" | grep -o "0x[0-9a-f]*" | head -1)
    cls+=" public static final int $n=$id;"
  done
  cls+=" }"
  # insert before the final closing brace of class R
  sed -i '$ d' "$RJ"; printf '%s\n}\n' "$cls" >> "$RJ"
fi
