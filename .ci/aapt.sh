set -e
cd "$(dirname "$0")/.."
T="${1:-target}"
mkdir -p "$T"
exec 9>$T/aapt.lock
flock 9
# Up to date when the packed resources are newer than every resource, the manifest and the AARs.
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $T/resources.ap_ -print -quit)" ]; then
  exit 0
fi
res=(); pk=()
for f in $T/aar/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" $T/classes
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/r.tmp && mkdir -p $T/r.tmp
aapt package -f -m --auto-add-overlay -J $T/r.tmp -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pk[*]}")" -F $T/resources.ap_.tmp
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources && mv $T/r.tmp $T/generated-sources/r
mv $T/resources.ap_.tmp $T/resources.ap_
