#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR (all scopes) to target/aar-files/<groupId>.<artifactId>-<version>.aar.
#  0. unzips each AAR to target/aars/<name>/;
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (so kotlinc, javac and
#     surefire all see them: target/classes is on the compile and the test class path);
#  2. runs aapt once over the app's res plus every AAR's (patched) res: R.java for the app package, the
#     binary resources target/resources.ap_ and target/R.txt; then an R.java per library package;
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
#  4. copies src/main/java to target/java-src (the source root of kotlinc and javac), less the files
#     that excluded-sources.txt names, and writes com.lannozo.BuildConfig.
# Needs: aapt, unzip, /usr/share/android-framework-res/framework-res.apk (scripts/install-build-deps.sh).
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
APP_PACKAGE=${3:?app package}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$TARGET/aars
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
PATCHED=$TARGET/aar-res          # AAR res dirs, patched for aapt v1 (AarTool.java fixres)
APK=$TARGET/resources.ap_
CONFIG=$TARGET/test-classes/com/android/tools/test_config.properties

command -v "$AAPT" >/dev/null || { echo "aapt not found: run scripts/install-build-deps.sh" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: run scripts/install-build-deps.sh" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN" "$PATCHED" "$(dirname "$CONFIG")"

# ---- 0. unpack AARs --------------------------------------------------------------------------
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  unzip -q -o "$f" -d "$AARS/$(basename "$f" .aar)"
done

# ---- 1. classes -------------------------------------------------------------------------------
for jar in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# ---- 2. resources -----------------------------------------------------------------------------
# aapt v1 (Debian, Android 10) cannot read some aapt2-era AAR resources (<macro>, <id>, duplicate
# attrs in a styleable, ...): scripts/AarTool.java fixres writes patched copies of every
# AAR's res to target/aar-res/<aar>/ and prints those dirs (in dependency-name order).
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
S_ARGS=(-S "$RES")
while read -r dir; do
  S_ARGS+=(-S "$dir")
done < <("$JAVA" "$BASEDIR/scripts/AarTool.java" fixres "$AARS" "$PATCHED")

A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")

# API 29's framework lacks attributes that AndroidX names in its default resources (core 1.7+:
# <attr name="android:lStar"/> in styleable ColorStateListItem, read by ColorStateListInflaterCompat as
# R.styleable.ColorStateListItem_android_lStar). Build a tiny extra "android" package (aapt -x: package
# id 0x01) that declares them at their real IDs (public.xml) and give it to aapt as a second -I: the
# styleable then holds the real ID, which Robolectric's SDK 35 framework knows.
# Entries: name:id:format (ids from android.R.attr of SDK 35).
EXTRA_ATTRS=${ANDROID_EXTRA_ATTRS:-"lStar:0x01010647:float"}
EXT=$TARGET/android-extra
rm -rf "$EXT"; mkdir -p "$EXT/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
{
  echo '<resources>'
  for a in $EXTRA_ATTRS; do IFS=: read -r n _ f <<< "$a"; echo "  <attr name=\"$n\" format=\"$f\"/>"; done
  echo '</resources>'
} > "$EXT/res/values/attrs.xml"
{
  echo '<resources>'
  for a in $EXTRA_ATTRS; do IFS=: read -r n i _ <<< "$a"; echo "  <public type=\"attr\" name=\"$n\" id=\"$i\"/>"; done
  echo '</resources>'
} > "$EXT/res/values/public.xml"
"$AAPT" package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/android-extra.apk"

rm -rf "$GEN"; mkdir -p "$GEN"
# (warnings "entry count inconsistent" / "entry index(1607) is beyond type entryCount(1543)" come from
# the merged android package: harmless, filtered out)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -I "$EXT/android-extra.apk" \
  -J "$GEN" --output-text-symbols "$TARGET" \
  -F "$APK" 2> "$TARGET/aapt.log" || rc=$?
grep -vE 'is beyond type entryCount|entry count inconsistent' "$TARGET/aapt.log" >&2 || true
[ "${rc:-0}" = 0 ] || { echo "aapt failed ($rc)" >&2; exit 1; }

# every library with resources (non-empty R.txt) needs an R class in its own package: its classes.jar
# reads R$styleable / R$id / ... fields at run time. One per package, with the symbols of its R.txt
# and the values of the app's R.txt (what AGP does; aapt --extra-packages would copy the whole app R
# into each of ~30 packages: 84 MB of Java, +15 s of javac).
LIBR=$("$JAVA" "$BASEDIR/scripts/AarTool.java" libr "$TARGET/R.txt" "$AARS" "$GEN" "$APP_PACKAGE")

# ---- 3. Robolectric build-system config -------------------------------------------------------
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets come from the
# apk (aapt -A), android_merged_resources / android_merged_assets are not read.
cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: $(ls -d "$AARS"/*/ | wc -l) AARs, R for $APP_PACKAGE + $LIBR, $APK"

# ---- 4. sources: src/main/java less excluded-sources.txt, and BuildConfig ----------------------
SRC_OUT=$TARGET/java-src
rm -rf "$SRC_OUT"; mkdir -p "$SRC_OUT"
cp -r "$BASEDIR/src/main/java/." "$SRC_OUT/"
n=0
while read -r line; do
  f=${line%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  [ -e "$SRC_OUT/$f" ] || { echo "excluded-sources.txt: no such file $f" >&2; exit 1; }
  rm -f "$SRC_OUT/$f"; n=$((n+1))
done < "$BASEDIR/excluded-sources.txt"
BC_DIR=$GEN/${APP_PACKAGE//.//}
mkdir -p "$BC_DIR"
cat > "$BC_DIR/BuildConfig.java" <<EOF
package $APP_PACKAGE;

/** What the Android build generates: the build's flags (this build is not a test build). */
public final class BuildConfig {
  public static final java.util.concurrent.atomic.AtomicBoolean IS_TESTING =
      new java.util.concurrent.atomic.AtomicBoolean(false);
}
EOF
echo "android-prep: $n source files left out (excluded-sources.txt)"
