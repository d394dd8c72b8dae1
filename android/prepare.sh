#!/usr/bin/env bash
# Fetches the AndroidX libraries of android/libs.txt, puts their classes into target/classes and
# links R from their resources and src/main/res with aapt2. Args: local repository, offline flag.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/libs $t/aars $t/res $t/gen $t/classes
if [ ! -f $t/libs.done ]; then
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v type; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-jar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < android/libs.txt
  echo '</dependencies></project>'
} > $t/libs-pom.xml
off=""; [ "$2" = offline=true ] && off=-o
mvn -B -q $off -Dmaven.repo.local="$1" -f $t/libs-pom.xml \
  org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory="$PWD/$t/libs"
for f in $t/libs/*; do
  n=$(basename "$f")
  case "$n" in
    *.aar)
      d=$t/aars/${n%.aar}
      mkdir -p "$d" && unzip -qo "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -qn "$d/classes.jar" -d $t/classes
      if [ -d "$d/res" ]; then
        find "$d/res" -name values.xml -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
        aapt2 compile --dir "$d/res" -o "$t/res/${n%.aar}.zip"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> $t/packages.txt
      fi ;;
    *.jar) unzip -qn "$f" -d $t/classes ;;
  esac
done
touch $t/libs.done
fi
aapt2 compile --dir src/main/res -o $t/app.zip
sed 's#</application>#<activity android:name="androidx.activity.ComponentActivity"/></application>#' \
  src/main/AndroidManifest.xml > $t/AndroidManifest.xml
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest $t/AndroidManifest.xml --auto-add-overlay --java $t/gen \
  --extra-packages "$(paste -sd: $t/packages.txt)" $(printf -- '-R %s ' $t/res/*.zip) -R $t/app.zip
javac -nowarn -d $t/classes $(find $t/gen -name '*.java')
