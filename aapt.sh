#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aar/<scope>/<name>.aar. Puts AAR classes where javac/surefire see them, runs aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res=() pkgs=()
for f in $T/aar/*/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  case $f in */test/*) unzip -qo $d/classes.jar -d $T/test-classes; continue;; esac  # androidx.test:monitor...
  unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then
    sed -i 's/<id name=/<item type="id" name=/' $d/res/values*/*.xml   # aapt1 lacks aapt2's <id/> tag
    res+=(-S $d/res)
  fi
  if [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
# Debian's framework-res.apk is API 29, androidx.core needs android:attr/lStar (API 31, 0x01010647),
# and aapt cannot read android-all's API 35 resources.arsc: build a one-attr "android" package as a 2nd -I.
mkdir -p $T/lstar/res/values $T/generated-sources/r $T/test-classes/com/android/tools
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $T/lstar/res/values/attrs.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk
# First -S wins, library res dirs are overlays. -m -J: R.java for the app and every library package.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -I $T/lstar.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_ \
  2> >(grep -vE 'resource 0x01010647|entry count inconsistent' >&2)   # the stub's expected warnings
# What Robolectric 4.18.1 reads: android_merged_manifest, android_resource_apk. Assets and res come from the .ap_.
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
EOP
