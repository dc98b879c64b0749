#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aars) into target/classes and links the app's
# resources with theirs, generating R for the app, for each AAR's package and for the other R
# packages the code imports; the test assets (src/test/assets) go into that resource package.
set -e
t=$PWD/target; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/generated-sources/r $t/aar-res $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=(com.didi.sdk.business.core.carstatus com.didi.sdk.business.core.dispatch
  com.didi.sdk.business.core.home com.didi.sdk.business.core.hotmap com.didi.sdk.business.core.modesettings
  com.didi.sdk.business.core.orderselector com.didi.sdk.business.core.sfc com.didi.sdk.business.core.statedetection
  com.didi.sdk.business.view com.didi.sdk.foundation.map com.didi.sdk.foundation.passport com.didi.sdk.foundation.pay
  com.didi.sdk.foundation.permission com.didi.sdk.foundation.push com.sdk.address)
for a in $t/aars/*.aar; do
  n=$(basename $a .aar); d=$t/aar-res/$n; rm -rf $d; mkdir -p $d
  (cd $d && jar xf $a)
  [ -f $d/classes.jar ] && (cd $t/classes && jar xf $d/classes.jar)
  [ -s $d/R.txt ] || continue
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  [ -d $d/res ] || continue
  # aapt 1 reads neither <id name=".."/> nor a format on a framework attr
  find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' {} +
  res+=(-S $d/res)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -I $fw -A src/test/assets -F $t/resources.ap_ --extra-packages $extra
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" com.peltelin.driver > $t/test-classes/com/android/tools/test_config.properties
