#!/usr/bin/env bash
# Called by maven-antrun (generate-sources) with the Maven target dir as $1.
# 1) unzips target/aars/{main,test}/*.aar into target/aar/<name>/ and their classes.jar (+libs/*.jar)
#    into target/classes resp. target/test-classes (so they are on the compile and test class paths);
# 2) builds target/fw/framework-res-34.apk (AndroidManifest.xml + resources.arsc of android-all 14) for aapt -I;
# 3) rewrites every AAR res/ for aapt 1 (build/fix-aar-res.py) -> target/aar-res/<name>/;
# 4) runs Debian's aapt over src/main/res + those -> app R.java (generated-sources/r), R.txt, target/resources.ap_;
# 5) writes one R.java per AAR package from its R.txt with the app's ids (build/gen-lib-r.py -> generated-sources/r-lib);
# 6) writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
set -euo pipefail
BASE=$(pwd)
T=$(cd "$1" && pwd)
APP_PKG=${APP_PKG:-com.ixvarel}
FW=${ANDROID_FRAMEWORK_RES:-}
for c in aapt unzip python3 jar; do command -v $c >/dev/null || { echo "$c missing (apt-get install -y aapt unzip)" >&2; exit 1; }; done

unpack() { # $1 = aars dir, $2 = classes dir
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d="$T/aar/$n"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$f" -d "$d" -x 'jni/*' 'lint.jar' 'lint/*' 2>/dev/null || [ $? = 11 ]
    fi
    if [ ! -e "$2/.aar-$n" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
      done
      touch "$2/.aar-$n"
    fi
    echo "$n" >> "$T/aar/.list.tmp"
  done
}
rm -f "$T/aar/.list.tmp"; mkdir -p "$T/aar"
unpack "$T/aars/main" "$T/classes"
MAIN_AARS=$(cat "$T/aar/.list.tmp"); rm -f "$T/aar/.list.tmp"
unpack "$T/aars/test" "$T/test-classes"; rm -f "$T/aar/.list.tmp"

# framework resources for aapt -I: Debian's framework-res.apk (API 29) lacks android:lStar & co and aapt 1
# cannot parse android-all 15's resources.arsc (16-bit entry offsets) -> use android-all 14's table (API 34)
FWDIR="$T/fw"
if [ -z "${ANDROID_FRAMEWORK_RES:-}" ]; then
  FW="$FWDIR/framework-res-34.apk"
  if [ ! -f "$FW" ]; then
    (cd "$FWDIR" && rm -rf x && mkdir x && cd x && jar xf ../android-all-14.jar AndroidManifest.xml resources.arsc && jar cfM0 "$FW" AndroidManifest.xml resources.arsc && cd .. && rm -rf x)
  fi
fi

# AAR res/ rewritten for aapt 1 (see build/fix-aar-res.py); app res first (wins), then libraries,
# material (com.google.android.material.material) before the others (it overrides a few appcompat values)
ORDER=$(echo "$MAIN_AARS" | awk '{p=($0 ~ /^com.google.android.material.material$/)?0:1; print p" "$0}' | sort | cut -d' ' -f2)
AAR_DIRS=(); for n in $ORDER; do AAR_DIRS+=("$T/aar/$n"); done
python3 "$BASE/build/fix-aar-res.py" "$T/aar-res" "${AAR_DIRS[@]}"
RES=(-S "$BASE/src/main/res")
LIBR=()
for n in $ORDER; do
  d="$T/aar/$n"
  [ -d "$T/aar-res/$n" ] && RES+=(-S "$T/aar-res/$n")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && LIBR+=("$pkg=$d/R.txt")
  fi
done

R_OUT="$T/generated-sources/r"; RLIB_OUT="$T/generated-sources/r-lib"
rm -rf "$R_OUT" "$RLIB_OUT" "$T/r-txt"; mkdir -p "$R_OUT" "$RLIB_OUT" "$T/r-txt"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$R_OUT" --extra-packages com.dranebex.ui --output-text-symbols "$T/r-txt" \
  -F "$T/resources.ap_" ${AAPT_EXTRA:-}
python3 "$BASE/build/nav-r.py" "$BASE/src/main/res" "$R_OUT"
python3 "$BASE/build/gen-lib-r.py" "$T/r-txt/R.txt" "$RLIB_OUT" "${LIBR[@]}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(echo "$MAIN_AARS" | wc -l) AARs, ${#LIBR[@]} library R classes, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
