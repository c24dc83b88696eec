#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars,
# puts the classes the main code compiles against into target/classes, and has Debian's aapt build
# the resource apk that Robolectric reads and ConstraintLayout's R.
set -euo pipefail
cd "$(dirname "$0")"
t=target; a=$t/aars
for n in constraintlayout play-services-tasks play-services-basement monitor; do
  rm -rf "$a/$n"; unzip -qo "$a/$n.aar" -d "$a/$n"
done
mkdir -p $t/classes $t/generated-sources/r
for n in constraintlayout play-services-tasks; do unzip -qo "$a/$n/classes.jar" '*.class' -d $t/classes; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S $a/constraintlayout/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/generated-sources/r \
  --custom-package androidx.constraintlayout.widget
