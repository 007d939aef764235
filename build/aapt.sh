#!/bin/sh
# Makes the R classes (app package and every package that uses an R) and the resource apk for Robolectric.
# $1 unpacked AARs, $2 R source output, $3 target dir, $4 framework-res.apk
set -e
AAR=$1; GEN=$2; T=$3; FW=$4
OWN=com.tortalia.common:com.garnovan.jltools:com.garnovan.pikerview:com.garnovan.nineboximage:com.garnovan.baidumaptool:com.garnovan.selectimagelayout:com.seldetix.xgtools:com.seldetix.pikerview:com.seldetix.autoplayimage:com.seldetix.selectimagelayout:com.solrirel.flowlayout:com.welrevik
S=""; PK=""
for d in "$AAR"/*/; do
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PK="$PK:$p"
  fi
done
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I "$FW" --extra-packages "$OWN$PK" -J "$GEN" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.tortalia.xhxapp
P
